/*
 * Shows friends' avatars in an AdapterView. Callers pass a FriendEntity list through
 * setFriendEntities, and getCount reports its size. getView inflates a row or reuses one, keeps
 * its FriendCardViewHolder in the view tag, and loads the avatar address from BeanUtils into the
 * SimpleDraweeView. The adapter keeps the caller's list itself and never notifies observers, so
 * callers must refresh the view after setting a list.
 */
package com.dorromex.nearfriend.ui.news.message.nearchat.neardetail;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.utils.BeanUtils;

import java.util.List;

import javax.inject.Inject;

public class UserAvatarAdapter extends BaseAdapter {


    Context context;

    @Inject
    public UserAvatarAdapter(Context context){
        this.context = context;
    }
    List<FriendEntity> friendEntities;
    public void setFriendEntities(List<FriendEntity> e){
        friendEntities = e;

    }

    @Override
    public int getCount() {
        // A list that was never set, or was set to null, counts as zero rows, so the AdapterView
        // never asks for a row.
        return friendEntities==null?0:friendEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return friendEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain row positions, so an id changes whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FriendCardViewHolder viewHolder;
        // The holder is only created for fresh rows. Recycled rows get it back from the tag set
        // below, which skips the view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_nearchatfriend_avatar, parent, false);
            viewHolder = new FriendCardViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FriendCardViewHolder) convertView.getTag();
        }
        // Each row's image is replaced on every call, so a recycled row never keeps the previous
        // friend's avatar.
        viewHolder.userPic.setImageURI(Uri.parse(BeanUtils.getInstance().getFriendAvatar(friendEntities.get(position))));
        return convertView;
    }

    public class FriendCardViewHolder {

        @Bind(R.id.user_pic)
        SimpleDraweeView userPic;

        public FriendCardViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }


    }
}
