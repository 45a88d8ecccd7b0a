/*
 * Turns a list of chat groups into list rows, each showing an avatar, a name, a detail line and a
 * distance. The adapter keeps its own groups list, which setGroups replaces as a whole. getCount,
 * getItem and getView all read that list and not ArrayAdapter's internal storage, so callers must
 * call notifyDataSetChanged after setGroups. Rows are recycled through a ViewHolder stored as the
 * view's tag.
 */
package com.dorromex.nearfriend.ui.news.contract.groupfriend;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.model.EMGroupEntity;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends ArrayAdapter<EMGroupEntity> {
	/**
	 * Starts empty so getCount returns 0 before setGroups is called; setGroups then keeps the
	 * caller's list reference.
	 */
	List<EMGroupEntity> groups=new ArrayList<>();
	private LayoutInflater inflater;
	public Context context;
	public GroupAdapter(Context context, int res) {
		super(context, res);
		this.context=context;
		inflater = LayoutInflater.from(context);
	}

	public void setGroups(List<EMGroupEntity> groups) {
		this.groups = groups;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A new row is inflated and given a holder tag only when no recycled view is passed in; a
		// recycled row reuses the holder already on its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_group_item, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		EMGroupEntity groupEntity = groups.get(position);
		if (groupEntity != null) {
			// group_about picks the avatar and name. The same-city string gives one local resource
			// avatar, a bracketed prefix on the name, and saves the name in settings. The
			// same-group string gives another local avatar and a different prefix. Any other
			// value, or an empty one, uses the BeanUtils logo and the plain name.
			if (!StringUtil.isEmpty(groupEntity.getGroup_about())){
				if (context.getString(R.string.echat_same_city).equals(groupEntity.getGroup_about())){
					// avatar from a local resource id
					viewHolder.avatarView.setImageURI(Uri.parse("res://" + MyApplication.getInstance().getPackageName() + "/2130903170"));
					viewHolder.nameView.setText("[同城]"+groupEntity.getGroup_name());
					SettingPrefUtil.setSameCityGroupName(MyApplication.getInstance(),groupEntity.getGroup_name());
				}else if (context.getString(R.string.echat_same_group).equals(groupEntity.getGroup_about())){
					// avatar from a local resource id
					viewHolder.avatarView.setImageURI(Uri.parse("res://" + MyApplication.getInstance().getPackageName() + "/2130903171"));
					viewHolder.nameView.setText("[团体]"+groupEntity.getGroup_name());
				}else {
					viewHolder.avatarView.setImageURI(Uri.parse(BeanUtils.getInstance().getGroupLogo(groupEntity)));
					viewHolder.nameView.setText(groupEntity.getGroup_name());
				}
			}else {
				viewHolder.avatarView.setImageURI(Uri.parse(BeanUtils.getInstance().getGroupLogo(groupEntity)));
				viewHolder.nameView.setText(groupEntity.getGroup_name());
			}


			// The detail line falls back to the no_info string when group_about is empty.
			if (!StringUtil.isEmpty(groupEntity.getGroup_about())){
				viewHolder.detailView.setText(groupEntity.getGroup_about());
			}else {
				viewHolder.detailView.setText(context.getString(R.string.no_info));
			}

			// Distance is shown when present; otherwise the view is cleared.
			if (!StringUtil.isEmpty(groupEntity.getDistance())){
				viewHolder.itemActionView.setText(groupEntity.getDistance());
			}else {
				viewHolder.itemActionView.setText("");
			}



		}

		return convertView;
	}


	@Override
	public EMGroupEntity getItem(int position) {
		return groups.get(position);
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	/**
	 * Filled by ButterKnife in its constructor, so each inflated row looks up its views only once.
	 */
	class ViewHolder {
		@Bind(R.id.avatar_view)
		SimpleDraweeView avatarView;
		@Bind(R.id.name_view)
		TextView nameView;
		@Bind(R.id.detail_view)
		TextView detailView;
		@Bind(R.id.item_action_view)
		TextView itemActionView;
		@Bind(R.id.group_item)
		LinearLayout groupItem;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
