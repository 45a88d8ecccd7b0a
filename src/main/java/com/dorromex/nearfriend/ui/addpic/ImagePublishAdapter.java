/*
 * Feeds the publish grid from the caller's picked-image list, which it shares rather than copies.
 * Image cells draw through ImageDisplayer, and the delete button removes the item from that shared
 * list, stores the list as JSON under pref_temp_images in the myApp preferences, then refreshes
 * the grid.
 */
package com.dorromex.nearfriend.ui.addpic;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dorromex.nearfriend.R;

import java.util.List;

/**
 * 发布动态的图片九宫格，未满 MAX_IMAGE_SIZE 张时最后一格是添加
 */
public class ImagePublishAdapter extends BaseAdapter {
    private List<ImageItem> mDataList;
    private Activity mContext;

    public interface OnDeleteListener {
        void doDelete(int position, ImageItem imageItem);
    }

    public ImagePublishAdapter(Activity ctx, List<ImageItem> dataList) {
        mContext = ctx;
        mDataList = dataList;
    }

    /**
     * Only swaps the list reference; the grid shows the new list after notifyDataSetChanged.
     */
    public void bindList(List<ImageItem> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        if (mDataList == null) {
            return 1;
        }
        // A null list gives one cell, the add cell. If the limit were 9, then 4 items give 5
        // cells, the fifth being the add cell, and 9 items give 9 cells with no add cell.
        return mDataList.size() == CustomConstants.MAX_IMAGE_SIZE ? CustomConstants.MAX_IMAGE_SIZE : mDataList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return mDataList != null && position < mDataList.size() ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = View.inflate(mContext, R.layout.item_album, null);
        ImageView imageIv = (ImageView) view.findViewById(R.id.item_grid_image);
        ImageView imageDel = (ImageView) view.findViewById(R.id.item_grid_image_delete);
        // The cell whose index equals the item count is the add cell, and it has no delete button.
        if (position == (mDataList == null ? 0 : mDataList.size())) {
            Glide.with(mContext).load(R.mipmap.jinyou_me_mine_dynamic_addim).into(imageIv);
            imageDel.setVisibility(View.GONE);
        } else {
            ImageItem item = mDataList.get(position);
            ImageDisplayer.getInstance(mContext).displayBmp(imageIv, item.thumbnailPath, item.sourcePath);
            // The listener keeps the position this cell was built with; notifyDataSetChanged
            // rebuilds every cell, so the cells after it get listeners with their new positions.
            imageDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 选图结果经 pref_temp_images 回传，删除后同步保存
                    mDataList.remove(position);
                    // Saving right after the removal keeps the stored list equal to the grid, and
                    // commit writes synchronously before the refresh.
                    mContext.getSharedPreferences("myApp", Context.MODE_PRIVATE).edit()
                            .putString("pref_temp_images", JSON.toJSONString(mDataList)).commit();
                    notifyDataSetChanged();
                }
            });
        }
        return view;
    }
}
