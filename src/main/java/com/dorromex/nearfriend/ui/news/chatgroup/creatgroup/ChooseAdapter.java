/*
 * Binds a list of FriendEntity items to grid cells that show a circular avatar and a display name,
 * for picking group contacts. setFriendEntities only replaces the list, so the host must call
 * notifyDataSetChanged for the grid to redraw. Until a list is set, the grid shows no rows. Cells
 * are recycled through a ViewHolder kept in each cell's tag.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.creatgroup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.utils.BeanUtils;

import java.util.List;

import javax.inject.Inject;

public class ChooseAdapter extends BaseAdapter {
    User user;

    @Inject
    public ChooseAdapter(Activity context){
        this.context = context;
        user= MyApplication.getUser_2();
    }

    List<FriendEntity> friendEntities;
    Activity context;
    public void setFriendEntities(List<FriendEntity> friendEntities) {
        this.friendEntities = friendEntities;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the grid can be shown before data arrives.
        return friendEntities == null ? 0 : friendEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return friendEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflation and view lookups happen once per cell; a reused cell takes its holder from the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.em_grid, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.badgeDeleteView = (ImageView) convertView.findViewById(R.id.badge_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cell layout includes a delete badge; this adapter hides it on every bind, including
        // on recycled cells.
        holder.badgeDeleteView.setVisibility(View.GONE);
        FriendEntity username = friendEntities.get(position);
        // For a null entry, neither the avatar nor the name is set.
        if(username!=null){
            // Glide loads the avatar as a bitmap, center-crops it and falls back to the default
            // avatar on error. The custom target turns the bitmap into a circular drawable before
            // display.
            Glide.with(context).load(BeanUtils.getInstance().getFriendAvatar(username)).asBitmap().centerCrop().error(R.drawable.ease_default_avatar).into(new BitmapImageViewTarget(holder.imageView){
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    holder.imageView.setImageDrawable(circularBitmapDrawable);
                }
            });

            holder.textView.setText(getUserName(username));
        }

        return convertView;
    }
    /**
     * Returns an empty string for a null entity instead of passing null to BeanUtils.
     */
    public String getUserName(FriendEntity username) {
        return username!=null? BeanUtils.getInstance().getFriendName(username):"";
    }

    private static class ViewHolder {
        ImageView imageView;
        TextView textView;
        ImageView badgeDeleteView;
    }
}
