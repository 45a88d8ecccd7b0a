/*
 * Renders one user's album images in a RecyclerView row and routes taps by who owns the album. The
 * host sets friendId and the image list before the adapter is bound. Each bind loads the
 * BeanUtils-resolved URL into a SimpleDraweeView and installs a click listener. That listener
 * compares the signed-in user's id with friendId to choose between EditAlbumActivity and
 * PhotoAdapter.showBigImg.
 */
package com.dorromex.nearfriend.ui.found.myfriendgroup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.addpic.ImageItem;
import com.dorromex.nearfriend.ui.me.editInfo.editalbum.EditAlbumActivity;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 个人主页头部的相册横排：自己的相册点开编辑，别人的相册点开看大图
 */
public class FriendAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    /**
     * Compared with the signed-in user's id on each tap; while this is null, every tap opens the
     * viewer.
     */
    String friendId;
    List<ImageItem> friendEntityList;

    @Inject
    public FriendAlbumAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    /**
     * Stored by reference, not copied, so callers must notify the adapter after changing the list.
     */
    public void setFriendEntityList(List<ImageItem> friendEntityList) {
        this.friendEntityList = friendEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; child views are
        // looked up at bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.adapter_album, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((SimpleDraweeView) holder.itemView.findViewById(R.id.user_pic)).setImageURI(Uri.parse(
                BeanUtils.getInstance().getImgUrl(friendEntityList.get(position).getCommunity_image_url())));
        // position is captured as final at bind time, so a tap uses the index from the last bind
        // of this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User user = MyApplication.getUser_2();
                if (user != null && user.getUser_id() != null && user.getUser_id().equals(friendId)) {
                    Intent intent = new Intent(activity, EditAlbumActivity.class);
                    // The cast needs the list's runtime class to be Serializable, such as
                    // ArrayList. The editor receives the whole list, not just the tapped image.
                    intent.putExtra(Constants.INTENT_MSG, (Serializable) friendEntityList);
                    activity.startActivity(intent);
                } else {
                    // The viewer gets the raw image URLs, not the BeanUtils-resolved ones used for
                    // display, plus the tapped index.
                    List<String> urls = new ArrayList<>();
                    for (ImageItem item : friendEntityList) {
                        urls.add(item.getCommunity_image_url());
                    }
                    PhotoAdapter.showBigImg(activity, urls, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so the adapter can be attached before any data arrives.
        return friendEntityList == null ? 0 : friendEntityList.size();
    }
}
