/*
 * Shows a list of withdrawal accounts in a RecyclerView, and each row can slide open to reveal a
 * delete label. The caller sets the list, and each row is filled from one WithDrawEntity. The
 * adapter is the sliding listener for every row, so it keeps the open row in mMenu and closes it
 * when another row is touched. Taps on the row body or the delete label go through the holder's
 * onClick to the registered IonSlidingViewClickListener, along with the position the holder stored
 * at bind time.
 */
package com.dorromex.nearfriend.ui.me.withdraw;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.WithDrawEntity;
import com.dorromex.nearfriend.ui.me.megoldcoin.CusSlidingDeleteItemView;

import java.util.List;

import javax.inject.Inject;

/**
 * 提现账号管理
 */
public class MyWithDrawAdapter extends RecyclerView.Adapter<MyWithDrawAdapter.ViewHolder> implements CusSlidingDeleteItemView.IonSlidingButtonListener {

    @Inject
    public MyWithDrawAdapter(Activity context) {
        this.context = context;
    }

    Activity context;
    /**
     * Stays null until setGroupEntities is called; until then getItemCount reports zero, so
     * onBindViewHolder never reads it.
     */
    List<WithDrawEntity> groupEntities;

    public void setGroupEntities(List<WithDrawEntity> groupEntities) {
        this.groupEntities = groupEntities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the adapter_collection layout; attachToRoot false gives the row the
        // parent's layout params without adding it to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_collection, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WithDrawEntity withDrawEntity = groupEntities.get(position);
        // Cached for onClick, which reports this stored value rather than asking RecyclerView for
        // the holder's current position.
        holder.position = position;

        if (withDrawEntity != null) {
            holder.accountView.setText(withDrawEntity.getAccount());
            holder.nameView.setText(withDrawEntity.getAccount_name());
            // Account type "1" gets the first icon and label, and any other value falls through to
            // the second pair.
            if (withDrawEntity.getAccount_type().equals("1")) {
                holder.userPic.setImageResource(R.mipmap.zhi);
                holder.userName.setText("支付宝");
            } else {
                holder.userPic.setImageResource(R.mipmap.wechat0);
                holder.userName.setText("微信");
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the index, so an item's id changes once a row above it is removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return groupEntities == null ? 0 : groupEntities.size();
    }

    /**
     * Inner, non-static class, so it can register the enclosing adapter as the sliding listener
     * and reach closeMenu and the click listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        WithDrawEntity withDrawEntity;

        @Bind(R.id.user_pic)
        ImageView userPic;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.account_view)
        TextView accountView;
        @Bind(R.id.name_view)
        TextView nameView;
        @Bind(R.id.group_item)
        LinearLayout groupItem;
        @Bind(R.id.tv_delete)
        TextView tvDelete;

        int position;

        /**
         * Fields are bound first because the width change reads groupItem. The row body is then
         * widened to the screen width. itemView is cast, so the layout root must be a
         * CusSlidingDeleteItemView or construction throws ClassCastException.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //改变groupItem的宽度使等于屏幕的宽度
            groupItem.getLayoutParams().width = basicParamInit();
            // 设置滑动监听
            ((CusSlidingDeleteItemView) itemView).setSlidingButtonListener(MyWithDrawAdapter.this);
        }

        @OnClick({R.id.group_item, R.id.tv_delete})
        public void onClick(View view) {

            // Both taps are ignored when no listener is registered; a delete tap closes the open
            // row before the listener is told.
            if (view.getId() == R.id.group_item) {
                if (mIDeleteBtnClickListener != null) {
                    mIDeleteBtnClickListener.onItemClick(view, position);
                }
            } else if (view.getId() == R.id.tv_delete) {
                if (mIDeleteBtnClickListener != null) {
                    closeMenu();
                    mIDeleteBtnClickListener.onDeleteBtnCilck(view, position);
                }
            }
        }
    }

    /**
     * Reads the display width in pixels from the activity's window, for example 1080 on a
     * 1080x1920 screen, and uses it as the row body's width.
     */
    private int basicParamInit() {
        DisplayMetrics metric = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }


    /**
     * Throws if position is out of range. The rows below are rebound too, so their click handlers
     * report their new positions.
     */
    public void removeData(int position) {
        groupEntities.remove(position);
        notifyItemRemoved(position);
        // The count covers the rows from position to the new end: with 5 items, removing index 1
        // leaves 4, so 4 - 1 = 3 rows, indexes 1 to 3, are rebound.
        notifyItemRangeChanged(position, groupEntities.size() - position);
    }


    private IonSlidingViewClickListener mIDeleteBtnClickListener;

    /**
     * The row whose menu is open, or null; onMenuIsOpen sets it and closeMenu clears it.
     */
    private CusSlidingDeleteItemView mMenu = null;

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (CusSlidingDeleteItemView) view;
    }

    /**
     * Runs when a row is pressed or dragged; if a different row has its menu open, that row is
     * closed, so touching one row shuts another.
     */
    @Override
    public void onDownOrMove(CusSlidingDeleteItemView slidingButtonView) {
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        if (mMenu != null) {
            mMenu.closeMenu();
            mMenu = null;
        }
    }

    /**
     * Returns a boxed true when mMenu is set; otherwise it logs and returns false.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        Log.i("asd", "mMenu\u03aanull");
        return false;
    }

    public void setmIDeleteBtnClickListener(IonSlidingViewClickListener mDeleteBtnClickListener) {
        this.mIDeleteBtnClickListener = mDeleteBtnClickListener;

    }

    /**
     * Both callbacks get the tapped view and the position cached at the row's last bind.
     */
    public interface IonSlidingViewClickListener {
        public void onItemClick(View view, int position);

        public void onDeleteBtnCilck(View view, int position);
    }

    private int dip2px(float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }
}
