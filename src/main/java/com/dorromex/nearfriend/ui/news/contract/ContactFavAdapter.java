/*
 * Fills a swipe list with friend rows from the adapter_contact_list layout, reusing convertView
 * and keeping its child views in a ViewHolder stored as the row tag. Each row shows the entry's
 * user id as its name and a logo image built from the entry's user_logo, while the letter header,
 * nickname line and choose marker are hidden. The content container is tagged with the row
 * position, so updateView can find a visible row by position and replace its name text.
 */
package com.dorromex.nearfriend.ui.news.contract;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.FriendEntity;

import java.util.List;

import javax.inject.Inject;

public class ContactFavAdapter extends BaseAdapter {

    /**
     * Null until setData; getCount treats null as empty, while getItem and getView need it set.
     */
    private List<FriendEntity> mData;
    private Activity mContext;

    @Inject
    public ContactFavAdapter(Activity context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // First use of a row view: look up its children once and store the holder as the tag;
        // later calls recover the holder from that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_contact_list, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.ln_contacts_name);
            holder.nickNameView = (TextView) convertView.findViewById(R.id.ln_contacts_nickname);
            holder.logoView = (SimpleDraweeView) convertView.findViewById(R.id.ln_contacts_logo);
            holder.tvLetter = (TextView) convertView.findViewById(R.id.catalog);
            holder.contentView = (ViewGroup) convertView.findViewById(R.id.ln_contacts_adapter_lin);
            holder.choose_statue = (ImageView) convertView.findViewById(R.id.choose_statue);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // updateView's findViewWithTag matches this boxed position by equality; it is reset on
        // every bind because a recycled row moves to a new position.
        holder.contentView.setTag(Integer.valueOf(position));
        holder.tvLetter.setVisibility(View.GONE);
        holder.choose_statue.setVisibility(View.GONE);
        FriendEntity entity = mData.get(position);
        if (entity != null) {
            // When the entry is null or has no user id, the row keeps whatever name, logo and
            // visibility the recycled view last had.
            if ((entity.getUser_id() != null) && !"".equals(entity.getUser_id())) {
                holder.nameView.setText(mData.get(position).getUser_id());
                holder.nickNameView.setVisibility(View.GONE);
                holder.logoView.setImageURI(Uri.parse("http://images.example/" + mData.get(position).getUser_logo()));
                holder.contentView.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Affects only rows on screen: finds the view tagged with this position inside listView and
     * sets the name view beneath it to beizhu. Nothing happens when listView is unset, the row is
     * not on screen, or beizhu is null.
     */
    public void updateView(int position, String beizhu) {

        if (listView != null) {
            View view = listView.findViewWithTag(position);

            if (view != null) {

                TextView tvNickName = (TextView) view.findViewById(R.id.ln_contacts_name);

                if (tvNickName != null) {
                    if (beizhu != null) {
                        tvNickName.setText(beizhu);
                    }
                }
            }
        }
    }

    /**
     * Must be assigned by code in the same package before updateView can change anything.
     */
    SwipeMenuListView listView;

    public void setData(List<FriendEntity> mData) {
        this.mData = mData;

    }

    private class ViewHolder {
        SimpleDraweeView logoView;
        TextView nickNameView;
        TextView nameView;
        TextView tvLetter;
        ViewGroup contentView;
        ImageView choose_statue;
    }
}
