/*
 * RecyclerView adapter that draws one avatar per PraiseBean, with the image URL chosen by
 * BeanUtils; Dagger builds it with the Activity, and the caller supplies the list afterwards.
 */
package com.dorromex.nearfriend.ui.found.friendgroup.frienddetail;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.PraiseBean;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import javax.inject.Inject;

/**
 * 动态详情里点赞人的头像横排
 */
public class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    List<PraiseBean> friendEntityList;

    @Inject
    public AvatarAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only swaps the reference; the RecyclerView shows the new list after a notify call.
     */
    public void setFriendEntityList(List<PraiseBean> friendEntityList) {
        this.friendEntityList = friendEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is used, and the image view is
        // looked up again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.adapter_nearchatfriend_avatar, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SimpleDraweeView) holder.itemView.findViewById(R.id.user_pic)).setImageURI(
                Uri.parse(BeanUtils.getInstance().getPraiseFriendAvatar(friendEntityList.get(position))));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so the adapter can be attached before setFriendEntityList
        // is called.
        return friendEntityList == null ? 0 : friendEntityList.size();
    }
}
