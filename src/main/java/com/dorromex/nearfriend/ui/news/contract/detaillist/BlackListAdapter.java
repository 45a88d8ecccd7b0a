/*
 * Lists blocked friends in a RecyclerView, one row per FriendEntity, each with a button that
 * offers to take that friend off the black list. Tapping the button opens a confirmation dialog.
 * On confirm, the adapter removes the friend from the chat block list through EaseActionUtils and
 * hands a to_user_id and type map to the hosting activity's presenter. The class also implements
 * the sliding-item callbacks and tracks the single open sliding menu, so that touching another
 * item closes it.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.dialog.DeleteBottomeDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.ui.me.megoldcoin.CusSlidingDeleteItemView;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.EaseActionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.ViewHolder> implements CusSlidingDeleteItemView.IonSlidingButtonListener{

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.avatar_view)
        SimpleDraweeView avatarView;// 头像
        @Bind(R.id.name_view)
        TextView nameView;// 名称
        @Bind(R.id.detail_view)
        TextView detailView;// 个性签名
        @Bind(R.id.item_action_view)
        TextView itemActionView;// 删除
        @Bind(R.id.group_item)
        LinearLayout groupItem;

        /**
         * onBindViewHolder sets this to the row's entity, and onClick passes it to
         * removeFromBlackList.
         */
        FriendEntity friendEntity;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_action_view)
        public void onClick(View view) {
            removeFromBlackList(friendEntity);
        }
    }

    int diffList = 1;
    Activity context;
    List<FriendEntity> friendEntityList;
    private ChatFriendListAdapter.IonSlidingViewClickListener mIDeleteBtnClickListener;

    @Inject
    public BlackListAdapter(Activity context) {
        this.context = context;
        // Starts with an empty list so that getItemCount returns 0 before setFriendEntityList is
        // called.
        friendEntityList = new ArrayList<>();
    }

    public void setFriendEntityList(List<FriendEntity> friendEntityList) {
        this.friendEntityList = friendEntityList;
    }

    @Override
    public BlackListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_contact, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FriendEntity entity = friendEntityList.get(position);
        // A null entry leaves the row's views showing whatever they held before.
        if(entity != null) {
            holder.friendEntity = entity;
            holder.nameView.setText(BeanUtils.getInstance().getFriendName(entity));
            holder.avatarView.setImageURI(Uri.parse(BeanUtils.getInstance().getFriendAvatar(entity)));
            holder.itemActionView.setTag(position);
            holder.itemActionView.setText(context.getString(R.string.remove));
            holder.itemActionView.setBackgroundResource(R.drawable.shape_cornor_default_red_rec);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The null check covers setFriendEntityList(null), which replaces the initial empty list.
        return friendEntityList == null ? 0 : friendEntityList.size();
    }

    public void removeFromBlackList(final FriendEntity friendEntity) {
        final DeleteBottomeDialog dialog = new DeleteBottomeDialog(context);
        dialog.setString("确定要将好友移出黑名单吗?",context.getResources().getString(R.string.pickerview_submit),context.getResources().getString(R.string.pickerview_cancel));
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                Map<String, Object> param = new HashMap<>();
                // The id is held as a string on the entity and parsed here, so a non-numeric value
                // throws NumberFormatException inside the dialog callback.
                param.put("to_user_id", Integer.parseInt(friendEntity.getTo_user_id()));
                param.put("type", 2);
                // Removes the friend from the local chat block list first, then calls the
                // presenter. The cast requires this adapter to be created with a
                // ChatFriendListActivity whose mPresenter has already been set by its members
                // injector.
                EaseActionUtils.getInstance().removeFromBlack(friendEntity.getUser_emchat_name());
                ((ChatFriendListActivity)context).mPresenter.actionBlack(param,friendEntity.getUser_emchat_name());
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    /**
     * Holds the sliding item whose menu is currently open, or null when none is open. onMenuIsOpen
     * sets it and closeMenu clears it.
     */
    private CusSlidingDeleteItemView mMenu = null;

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (CusSlidingDeleteItemView) view;
    }

    @Override
    public void onDownOrMove(CusSlidingDeleteItemView slidingButtonView) {
        // When a touch starts on a different item while a menu is open, that menu closes, so only
        // one row shows its menu at a time.
        if(menuIsOpen()) {
            if(mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        if(null != mMenu) {
            mMenu.closeMenu();
            mMenu = null;
        }
    }

    public Boolean menuIsOpen() {
        if(mMenu != null) {
            return true;
        }
        Log.i("asd", "mMenuΪnull");
        return false;
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View text, int position);// view就是传过来的数据

        void onDeleteBtnCilck(View view,int position);
    }

    public void setmIDeleteBtnClickListener(ChatFriendListAdapter.IonSlidingViewClickListener mIDeleteBtnClickListener) {
        this.mIDeleteBtnClickListener = mIDeleteBtnClickListener;
    }
}
