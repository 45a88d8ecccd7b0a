/*
 * Shows nearby people in a RecyclerView, one row per FriendEntity, with a name, an avatar, a
 * distance and signature line, and an add or already-sent label. The fragment supplies the list
 * through setmData and the long-press listener through setOnDeleteListener. Each onBindViewHolder
 * call passes the entity and its position to FriendViewHolder.refreshData, which fills the row and
 * keeps the entity for its click handler. Tapping a row opens the chat screen for that user.
 * Tapping the add label opens the name-editing screen with the user's ids.
 */
package com.dorromex.nearfriend.ui.news.contract.follow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.ui.me.editInfo.editname.EditNameActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.widght.holder.BaseHolder;

import java.util.List;

import javax.inject.Inject;

public class FollowAdapter extends RecyclerView.Adapter<BaseHolder> {
    private Activity mContext;
    /**
     * The reference is stored as given, so the fragment and the adapter see the same list, and
     * changes appear after notifyDataSetChanged.
     */
    private List<FriendEntity> mData;
    /** Gets a long press on a row; the row's tag holds its position. */
    private View.OnLongClickListener onDeleteListener;

    /**
     * Built by injection with the hosting activity, which supplies strings and is the context used
     * to start other screens.
     */
    @Inject
    public FollowAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    public void setmData(List<FriendEntity> mData) {
        this.mData = mData;
    }

    public void setOnDeleteListener(View.OnLongClickListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendViewHolder(R.layout.adapter_contact, parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Needs mData to be non-null. getItemCount returns 0 while it is null, so no bind happens
        // before setmData.
        holder.refreshData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }

    /**
     * An inner, non-static class, so that it can read mContext and onDeleteListener from the
     * adapter.
     */
    class FriendViewHolder extends BaseHolder {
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

        int position;
        /**
         * Both fields are reset on every bind. A recycled holder therefore clicks through to the
         * entity it showed last.
         */
        FriendEntity friendEntity;

        public FriendViewHolder(int viewId, ViewGroup parent, int viewType) {
            super(viewId, parent, viewType);
            // 初始化View
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void refreshData(Object data, int position) {
            super.refreshData(data, position);
            this.position = position;
            friendEntity = (FriendEntity) data;
            // A null entry leaves the recycled views showing whatever they held before.
            if (friendEntity != null) {
                //设置name
                String nameString = BeanUtils.getInstance().getFriendName(friendEntity);
                nameView.setText(nameString);
                //加载头像
                String avatarString = BeanUtils.getInstance().getFriendAvatar(friendEntity);
                avatarView.setImageURI(Uri.parse(avatarString));

                // Covers four cases. Distance "500m" with signature "hi" gives "500m·hi". Distance
                // alone gives "500m·" followed by the no-signature text. A signature alone is
                // shown as is. With neither, only the no-signature text is shown.
                if (friendEntity.getDistance() != null && !"".equals(friendEntity.getDistance())) {
                    if (friendEntity.getUser_signature() != null && !"".equals(friendEntity.getUser_signature())) {
                        detailView.setText(friendEntity.getDistance() + "·" + friendEntity.getUser_signature());
                    } else {
                        detailView.setText(friendEntity.getDistance() + "·" + mContext.getString(R.string.no_signature));
                    }
                } else {
                    if (friendEntity.getUser_signature() != null && !"".equals(friendEntity.getUser_signature())) {
                        detailView.setText(friendEntity.getUser_signature());
                    } else {
                        detailView.setText(mContext.getString(R.string.no_signature));
                    }
                }

                // Any non-empty is_apply value marks the request as sent and switches to the dark
                // background. onClick compares the label text with the add string, so this text
                // also decides whether a tap on the label does anything.
                if (!StringUtil.isEmpty(friendEntity.getIs_apply())) {
                    itemActionView.setText(mContext.getText(R.string.already_send));
                    itemActionView.setBackgroundResource(R.drawable.shape_rec_cor_deep);
                } else {
                    itemActionView.setText(mContext.getText(R.string.add));
                    itemActionView.setBackgroundResource(R.drawable.shape_cornor_default_action_rec);
                }
                itemActionView.setVisibility(View.VISIBLE);
                // The tag carries the adapter position to the fragment's long-press listener,
                // which uses it to index its own list.
                groupItem.setTag(position);
                groupItem.setOnLongClickListener(onDeleteListener);

            }

        }

        @OnClick({R.id.group_item, R.id.item_action_view})
        public void onClick(View view) {
            // Reads friendEntity without a null check, so it relies on refreshData having set it
            // for this holder.
            if (view.getId() == R.id.group_item) {
                Intent intent = new Intent(mContext, ChatDetailActivity.class);
                intent.putExtra(Constants.INTENT_ID, friendEntity.getUser_id());
                mContext.startActivity(intent);
            } else if (view.getId() == R.id.item_action_view) {
                // Only a label that still reads add opens the edit screen. Once the request shows
                // as sent, a tap does nothing.
                if (itemActionView.getText().toString().trim().equals(mContext.getString(R.string.add))) {
                    Intent intent = new Intent(mContext, EditNameActivity.class);
                    intent.putExtra(Constants.INTENT_DIF, 5);
                    intent.putExtra(Constants.INTENT_ID, friendEntity.getUser_id());
                    intent.putExtra(Constants.INTENT_CHATUSERNAME, friendEntity.getUser_emchat_name());
                    mContext.startActivity(intent);
                }
            }

        }
    }
}
