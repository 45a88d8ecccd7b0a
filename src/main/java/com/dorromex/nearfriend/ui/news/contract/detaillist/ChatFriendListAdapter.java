/*
 * Displays a list of FriendEntity rows, each with an avatar, a name, a signature and an action
 * button whose label and background show whether the person is already a friend. The whole list is
 * replaced through setFriendEntityList. Each bound holder keeps its FriendEntity, so a tap can
 * open either the name-editing screen, to add the person, or the chat detail screen, passing the
 * user id in intent extras keyed by Constants. Inflation, strings and activity launches all use
 * the Activity passed to the constructor.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChatFriendListAdapter extends RecyclerView.Adapter<ChatFriendListAdapter.ViewHolder> {
    /**
     * Starts as an empty list and can be swapped for the caller's list; getItemCount counts a null
     * list as zero rows.
     */
    List<FriendEntity> friendEntityList;
    Activity context;

    @Inject
    public ChatFriendListAdapter(Activity context) {
        this.context = context;
        friendEntityList = new ArrayList<>();
    }

    /**
     * Keeps the reference exactly as given and does not notify the adapter, so the caller must
     * trigger the refresh.
     */
    public void setFriendEntityList(List<FriendEntity> entityList) {
        this.friendEntityList = entityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_contact, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FriendEntity friendEntity = friendEntityList.get(position);
        // A null entry skips all binding, so the holder keeps the values, including friendEntity,
        // from whatever it showed before.
        if (friendEntity != null) {
            holder.friendEntity = friendEntity;
            holder.nameView.setText(BeanUtils.getInstance().getFriendName(friendEntity));
            holder.avatarView.setImageURI(Uri.parse(BeanUtils.getInstance().getFriendAvatar(friendEntity)));
            // The tag records the adapter position, but onClick works from the holder's
            // friendEntity, not from this tag.
            holder.itemActionView.setTag(position);
            // Only the exact string "1" counts as already a friend; null, "0" or any other value
            // shows the add label and the default background.
            if (friendEntity.getIs_friend() != null && "1".equals(friendEntity.getIs_friend())) {
                holder.itemActionView.setText(context.getString(R.string.be_friend));
                holder.itemActionView.setBackgroundResource(R.drawable.shape_rec_cor_deep);
            } else {
                holder.itemActionView.setText(context.getString(R.string.add));
                holder.itemActionView.setBackgroundResource(R.drawable.shape_cornor_default_action_rec);
            }
            holder.detailView.setText(friendEntity.getUser_signature());
        }
    }

    /**
     * The position doubles as the item id, so ids move whenever rows are inserted or removed ahead
     * of an item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return friendEntityList == null ? 0 : friendEntityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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

        /**
         * The entity most recently bound to this holder; onClick reads its user id and chat name.
         */
        FriendEntity friendEntity;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The action tap does something only while the button shows the add text, compared after
         * trimming against the current string resource, so on a friend row it does nothing. A tap
         * anywhere else on the row always opens the chat detail screen.
         */
        @OnClick({R.id.item_action_view, R.id.group_item})
        public void onClick(View view) {
            if (view.getId() == R.id.item_action_view) {
                if (itemActionView.getText().toString().trim().equals(context.getString(R.string.add))) {
                    Intent intent = new Intent(context, EditNameActivity.class);
                    // INTENT_DIF is 5 on the add path and 4 on the row path; only the add path
                    // also sends the chat user name.
                    intent.putExtra(Constants.INTENT_DIF, 5);
                    intent.putExtra(Constants.INTENT_ID, friendEntity.getUser_id());
                    intent.putExtra(Constants.INTENT_CHATUSERNAME, friendEntity.getUser_emchat_name());
                    context.startActivity(intent);
                }
            } else if (view.getId() == R.id.group_item) {
                Intent intent = new Intent(context, ChatDetailActivity.class);
                intent.putExtra(Constants.INTENT_DIF, 4);
                intent.putExtra(Constants.INTENT_ID, friendEntity.getUser_id());
                context.startActivity(intent);
            }
        }

    }


    public IonSlidingViewClickListener mIDeleteBtnClickListener;

    public void setmIDeleteBtnClickListener(IonSlidingViewClickListener mIDeleteBtnClickListener) {
        this.mIDeleteBtnClickListener = mIDeleteBtnClickListener;
    }

    /**
     * Callback for a row tap and a delete button, each reported with the view tapped and its
     * position.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }
}
