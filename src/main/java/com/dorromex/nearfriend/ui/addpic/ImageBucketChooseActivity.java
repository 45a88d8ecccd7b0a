/*
 * Shows MediaStore images newest first in a grid and lets the user toggle selections up to a cap.
 * The cap comes from the intent extra, or CustomConstants.MAX_IMAGE_SIZE if the extra is absent.
 * imageList, each item's isSelected flag and selectCount are the state shared by the click
 * handler, the adapter and doResult. doResult serializes the chosen items with fastjson into the
 * "myApp" preferences and returns RESULT_OK.
 */
package com.dorromex.nearfriend.ui.addpic;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 从系统相册（MediaStore）选图，最多 can_add_image_size 张；选中的图追加到 pref_temp_images 后返回
 */
public class ImageBucketChooseActivity extends BaseActivity {

    List<ImageItem> imageList = new ArrayList<>();
    /**
     * Caps only the picks made on this screen. Images already stored in preferences are not
     * counted against it.
     */
    int canAddSize;
    /**
     * Number of items in imageList whose isSelected is true, kept in step by the click handler.
     */
    int selectCount;
    TextView tvAction;
    BaseAdapter mAdapter;

    @Override
    public int initContentView() {
        return R.layout.activity_image_bucket;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initUiAndListener() {
        canAddSize = getIntent().getIntExtra("can_add_image_size", CustomConstants.MAX_IMAGE_SIZE);
        ((TextView) findViewById(R.id.tv_title)).setText("相册");
        tvAction = (TextView) findViewById(R.id.tv_action);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(ImageBucketChooseActivity.this);
            }
        });
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doResult();
            }
        });
        // loadImages fills imageList synchronously before the adapter is attached.
        // updateActionText needs tvAction, found above, or it would throw.
        loadImages();
        updateActionText();
        GridView gridView = (GridView) findViewById(R.id.gridview);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public Object getItem(int position) {
                return imageList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses recycled cells. The image and check icon are set for every position, so a
                // reused cell never keeps the previous item's check state.
                if (convertView == null) {
                    convertView = View.inflate(ImageBucketChooseActivity.this, R.layout.item_image_choose, null);
                }
                ImageItem item = imageList.get(position);
                // loadImages never fills thumbnailPath, so only sourcePath carries a real value
                // here.
                ImageDisplayer.getInstance(ImageBucketChooseActivity.this).displayBmp(
                        (ImageView) convertView.findViewById(R.id.item_grid_image), item.thumbnailPath, item.sourcePath);
                ((ImageView) convertView.findViewById(R.id.item_check))
                        .setImageResource(item.isSelected ? R.mipmap.edit_chose : R.mipmap.edit_unchose);
                return convertView;
            }
        };
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = imageList.get(position);
                // Only adding is blocked at the cap. With canAddSize 3 and selectCount 3, tapping
                // an unselected image shows a toast, while tapping a selected one still deselects
                // it and drops the count to 2.
                if (!item.isSelected && selectCount >= canAddSize) {
                    ToastUtil.showToast("最多选择" + canAddSize + "张图片");
                    return;
                }
                item.isSelected = !item.isSelected;
                selectCount += item.isSelected ? 1 : -1;
                updateActionText();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            // Queries external image ids and file paths ordered by DATE_ADDED descending. A null
            // cursor simply leaves the grid empty.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.imageId = cursor.getString(0);
                item.sourcePath = cursor.getString(1);
                // Rows with a null or empty path are dropped, so neither the grid nor doResult
                // sees an item without a file path.
                if (!TextUtils.isEmpty(item.sourcePath)) {
                    imageList.add(item);
                }
            }
        } catch (Exception e) {
            // A failure mid-read keeps the rows already added and shows a toast instead of
            // crashing.
            ToastUtil.showToast("读取相册失败");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void updateActionText() {
        tvAction.setVisibility(View.VISIBLE);
        // With 2 picked and a cap of 9, the label reads 完成(2/9).
        tvAction.setText("完成(" + selectCount + "/" + canAddSize + ")");
    }

    /**
     * 已有的图在 pref_temp_images 里，新选的追加在后面
     */
    private void doResult() {
        SharedPreferences sp = getSharedPreferences("myApp", Context.MODE_PRIVATE);
        String prefStr = sp.getString("pref_temp_images", null);
        // An absent or empty stored string, or a null parse result, starts from an empty list. No
        // check stops the same image from being stored twice.
        List<ImageItem> result = TextUtils.isEmpty(prefStr) ? null : JSON.parseArray(prefStr, ImageItem.class);
        if (result == null) {
            result = new ArrayList<>();
        }
        for (ImageItem item : imageList) {
            if (item.isSelected) {
                // Clears the flag before storing, so saved items come back unselected when the
                // list is parsed again.
                item.isSelected = false;
                result.add(item);
            }
        }
        // commit writes synchronously, so the list is saved before RESULT_OK is set and the screen
        // finishes.
        sp.edit().putString("pref_temp_images", JSON.toJSONString(result)).commit();
        setResult(RESULT_OK);
        AppManager.getAppManager().finishActivity(this);
    }
}
