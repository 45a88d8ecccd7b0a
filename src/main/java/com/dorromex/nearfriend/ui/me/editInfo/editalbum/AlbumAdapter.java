/*
 * Backs an album grid whose last cell is an "add" tile until the list reaches
 * CustomConstants.MAX_IMAGE_SIZE. An item with a community_image_url is loaded through Glide as a
 * server image; otherwise its local thumbnail or source path is shown. Tapping a delete icon opens
 * a confirm dialog. Server images are passed to the delete listener, while local images are
 * removed here and the remaining list is saved to SharedPreferences as JSON.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editalbum;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.dialog.CenterActionDialog;
import com.dorromex.nearfriend.ui.addpic.CustomConstants;
import com.dorromex.nearfriend.ui.addpic.ImageDisplayer;
import com.dorromex.nearfriend.ui.addpic.ImageItem;
import com.dorromex.nearfriend.ui.addpic.ImagePublishAdapter;
import com.dorromex.nearfriend.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseAdapter {
	private List<ImageItem> mDataList = new ArrayList<ImageItem>();
	private BaseActivity mContext;
	/**
	 * Receives only deletions of images that carry a community_image_url.
	 */
	ImagePublishAdapter.OnDeleteListener onDeleteListener;
	SharedPreferences sp;

	public AlbumAdapter(BaseActivity ctx, List<ImageItem> dataList) {
		this.mContext = ctx;
		this.mDataList = dataList;
		// Mode 0 is Context.MODE_PRIVATE.
		sp = mContext.getSharedPreferences("myApp", 0);
	}

	public void setOnDeleteListener(ImagePublishAdapter.OnDeleteListener onDeleteListener) {
		this.onDeleteListener = onDeleteListener;
	}

	/**
	 * The list reference is replaced without a refresh, so callers must call notifyDataSetChanged
	 * themselves.
	 */
	public void bindList(List<ImageItem> dataList) {
		this.mDataList = dataList;
	}

	@Override
	public int getCount() {
		// Example: a null list gives 1 cell, just the add tile. Three images below the maximum
		// give 4 cells, the last being the add tile. Exactly MAX_IMAGE_SIZE images give
		// MAX_IMAGE_SIZE cells and no add tile.
		if (mDataList == null) {
			return 1;
		}else if (mDataList.size() == CustomConstants.MAX_IMAGE_SIZE) {
			return CustomConstants.MAX_IMAGE_SIZE;
		}else {
			return mDataList.size()+1;
		}
	}

	@Override
	public Object getItem(int position) {
		// The position of the add tile equals the list size and falls outside both branches, so it
		// yields null.
		if (mDataList != null && mDataList.size() == CustomConstants.MAX_IMAGE_SIZE) {
			return mDataList.get(position);
		} else if (mDataList != null && position >= 0 && position < mDataList.size()) {
			return mDataList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new view is inflated for every position and convertView is not reused, so no state
		// carries over between cells.
		View tempView = View.inflate(mContext, R.layout.item_album, null);
		ImageView imageIv = (ImageView) tempView.findViewById(R.id.item_grid_image);
		ImageView imageDel = (ImageView) tempView.findViewById(R.id.item_grid_image_delete);
		// Below the maximum, the cell at position equal to the list size is the add tile. At the
		// maximum, getCount never reaches that position.
		if (isShowAddItem(position)) {
			Glide.with(mContext).load(R.mipmap.jinyou_me_mine_dynamic_addim).into(imageIv);
			imageDel.setVisibility(View.GONE);
		} else {
			ImageItem item = mDataList.get(position);
			if (item.getCommunity_image_url() != null && !"".equals(item.getCommunity_image_url())) {
				Glide.with(mContext).load(BeanUtils.getInstance().getImgUrl(item.getCommunity_image_url())).into(imageIv);
			} else {
				ImageDisplayer.getInstance(mContext).displayBmp(imageIv, item.thumbnailPath, item.sourcePath);
			}
		}
		// The listener is also attached on the add tile, but there its delete icon is hidden.
		imageDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteDialogShow(position);
			}
		});
		return tempView;
	}

	private boolean isShowAddItem(int position) {
		int size = mDataList == null ? 0 : mDataList.size();
		return position == size;
	}

	public void deleteDialogShow(final int position) {
		CenterActionDialog dialog = new CenterActionDialog(mContext);

		dialog.setActionString("您确认删除吗？", "确认", "取消");
		dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
			@Override
			public void sureAction() {
				// The position was captured when the cell was built, and the list is read again
				// when the user confirms.
				ImageItem item = mDataList.get(position);
				if (item.getCommunity_image_url() != null && !"".equals(item.getCommunity_image_url())){
					if (onDeleteListener != null)
						onDeleteListener.doDelete(position, mDataList.get(position));
				}else{
					mDataList.remove(position);
					// The shortened list is written synchronously under "pref_temp_images", and
					// then the grid is refreshed.
					sp.edit().putString("pref_temp_images", JSON.toJSONString(mDataList)).commit();
					notifyDataSetChanged();
				}
			}

			@Override
			public void cancelAction() {

			}
		});
		dialog.show();
	}

	public interface OnDeleteListener {
		void doDelete(int position, ImageItem imageItem);
	}

	/**
	 * Returns the adapter's own list, so any change made through it changes what the grid shows.
	 */
	public List<ImageItem> getmDataList() {
		return mDataList;
	}
}
