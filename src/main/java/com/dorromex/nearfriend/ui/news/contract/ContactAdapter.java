/*
 * Feeds a contact list view with two kinds of rows: header rows that show a sort letter, for
 * entries whose user_friend_id is null, empty or "0", and friend rows that show avatar, name and a
 * distance/signature line. The list comes from setData and is read directly on each call; setData
 * does not refresh the list view. Friend rows are sliding-delete items, and the adapter listens to
 * their open and touch events, keeping at most one open menu in mMenu and closing it when another
 * row is touched or before a delete is reported. Row taps and delete taps go, with the row
 * position, to the listener set through setmIDeleteBtnClickListener.
 */
package com.dorromex.nearfriend.ui.news.contract;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.util.ScreenUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.ui.me.megoldcoin.CusSlidingDeleteItemView;
import com.dorromex.nearfriend.utils.AppHolder;
import com.dorromex.nearfriend.utils.BeanUtils;

import java.util.List;

import javax.inject.Inject;

public class ContactAdapter extends BaseAdapter implements
        SectionIndexer, CusSlidingDeleteItemView.IonSlidingButtonListener {

    /**
     * Null until setData is called; getCount treats null as empty, but getItem, getView and the
     * section methods need it non-null.
     */
    private List<FriendEntity> mData;
    private Activity mContext;
    /**
     * The sliding item whose delete menu was last reported open, or null when none is known to be
     * open; menuIsOpen and closeMenu rely on it.
     */
    private CusSlidingDeleteItemView mMenu = null;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;

    @Inject
    public ContactAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Returns TIP for a header entry, recognized by a missing friend id: an entry with
     * user_friend_id "0" becomes a letter header, while "42" becomes a friend row.
     */
    @Override
    public int getItemViewType(int position) {
        FriendEntity friendEntity = mData.get(position);
        if ((friendEntity.getUser_friend_id() == null) || "".equals(friendEntity.getUser_friend_id()) || "0".equals(friendEntity.getUser_friend_id())) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Must match the distinct values getItemViewType returns, TIP and CONTENT, so the list view
     * keeps recycled views of each kind apart.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public static final int TIP = 0;
    public static final int CONTENT = 1;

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

    /**
     * Both row types inflate a fresh layout and holder instead of reusing convertView, so a row
     * never carries bindings or state from an earlier position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder;
        int type = getItemViewType(position);
        if (type == TIP) {
            FriendEntity data = mData.get(position);
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_tip_contact, null);
            TipViewHolder tip = new TipViewHolder(convertView);

            // A header row shows the entry's sort letters as its section title.
            tip.catalog.setText(data.getSortLetters());

            return convertView;
        } else if (CONTENT == type) {
            FriendEntity entity = mData.get(position);
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_contact_list, null);
            holder = new FriendViewHolder(convertView);
            // Stored so the holder's click handler can report which row was tapped.
            holder.position = position;
            if (entity != null) {
                String nameString = BeanUtils.getInstance().getFriendName(entity);
                holder.lnContactsName.setText(nameString);
                String getUser_logo = BeanUtils.getInstance().getFriendAvatar(entity);
                holder.lnContactsLogo.setImageURI(Uri.parse(getUser_logo));

                holder.actionDo.setVisibility(View.GONE);
                // Subtitle is distance and signature joined by a middle dot when both are
                // non-empty, e.g. "1.2km" and "hello" give "1.2km·hello"; otherwise whichever one
                // is non-empty, or an empty string.
                if ((entity.getDistance() != null) && !"".equals(entity.getDistance())) {
                    if ((entity.getUser_signature() != null) && !"".equals(entity.getUser_signature())) {
                        holder.lnContactsNickname.setText(entity.getDistance() + "·" + entity.getUser_signature());
                    } else {
                        holder.lnContactsNickname.setText(entity.getDistance());
                    }

                } else if ((entity.getUser_signature() != null) && !"".equals(entity.getUser_signature())) {
                    holder.lnContactsNickname.setText(entity.getUser_signature());
                } else {
                    holder.lnContactsNickname.setText("");
                }
                holder.lnContactsNickname.setVisibility(View.VISIBLE);
            }
            // Delete button colour and text are set even when the entity is null.
            holder.tvDelete.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_default_letter));
            holder.tvDelete.setText(mContext.getString(R.string.delete));
        }
        return convertView;
    }

    /**
     * Inner, non-static class, so its constructor and click handler can reach the adapter's
     * mContext, mIDeleteBtnClickListener and closeMenu.
     */
    class FriendViewHolder {
        @Bind(R.id.ln_contacts_logo)
        SimpleDraweeView lnContactsLogo;
        @Bind(R.id.ln_contacts_name)
        TextView lnContactsName;
        @Bind(R.id.ln_contacts_nickname)
        TextView lnContactsNickname;
        @Bind(R.id.action_do)
        TextView actionDo;
        @Bind(R.id.ln_contacts_adapter_lin)
        LinearLayout lnContactsAdapterLin;
        @Bind(R.id.group_content)
        LinearLayout groupContent;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.group_item)
        RelativeLayout groupItem;

        int position;


        /**
         * Binds the views, sizes group_content to the width ScreenUtils.basicParamInit returns and
         * 60 dp high, then registers the adapter for sliding events; the root view passed in must
         * be a CusSlidingDeleteItemView or the cast throws.
         */
        FriendViewHolder(View view) {
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams ll = groupContent.getLayoutParams();
            ll.width = ScreenUtils.basicParamInit(mContext);
            ll.height = AppHolder.dip2px(mContext, 60);
            groupContent.setLayoutParams(ll);
            ((CusSlidingDeleteItemView) view).setSlidingButtonListener(ContactAdapter.this);
        }

        /**
         * A content tap reports onItemClick; a delete tap first closes the open menu and then
         * reports onDeleteBtnCilck. With no listener set, neither tap does anything, not even
         * closing the menu.
         */
        @OnClick({R.id.group_content, R.id.tv_delete})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.group_content:
                    if (mIDeleteBtnClickListener != null) {
                        mIDeleteBtnClickListener.onItemClick(v, position);
                    }
                    break;
                case R.id.tv_delete:
                    if (mIDeleteBtnClickListener != null) {
                        ContactAdapter.this.closeMenu();
                        mIDeleteBtnClickListener.onDeleteBtnCilck(v, position);
                    }
                    break;
            }
        }
    }

    /**
     * Keeps the caller's list as is, so later changes to it show once the list view redraws.
     */
    public void setData(List<FriendEntity> mData) {
        this.mData = mData;

    }

    /**
     * Uses the first char of the entry's sort letters as its section number, e.g. "B" gives 66.
     */
    @Override
    public int getSectionForPosition(int position) {
        return mData.get(position).getSortLetters().charAt(0);
    }

    /**
     * Linear scan for the first entry whose upper-cased first sort letter equals section, e.g.
     * section 67 ('C') matches an entry sorted under "c"; returns -1 when none match. Every
     * scanned entry needs non-empty sort letters for charAt(0).
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mData.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * No section labels are offered; only the position/section mapping above is provided.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Called by a sliding item once its menu has opened; remembering it lets closeMenu shut it
     * later.
     */
    @Override
    public void onMenuIsOpen(View view) {
        this.mMenu = (CusSlidingDeleteItemView) view;
    }

    /**
     * Called when a sliding item is touched or dragged; a different item's open menu is closed
     * first, so at most one stays open.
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
     * Closes the remembered menu and forgets it; with no open menu it does nothing, so repeated
     * calls are harmless.
     */
    public void closeMenu() {
        if (mMenu != null) {
            mMenu.closeMenu();
            mMenu = null;
        }
    }

    /**
     * True exactly when a menu is remembered; logs before returning false.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        Log.i("asd", "mMenuΪnull");
        return false;
    }

    public void setmIDeleteBtnClickListener(IonSlidingViewClickListener listener){
        this.mIDeleteBtnClickListener=listener;
    }

    /**
     * Callbacks for this adapter's friend rows, each given the row's position in the data list.
     */
    public interface IonSlidingViewClickListener {
        /**
         *                条目点击事件
         * @param view     点击条目View
         * @param position 点击条目索引
         */
        void onItemClick(View view, int position);

        /**
         *                删除按钮点击事件
         * @param view     点击条目View
         * @param position 点击条目索引
         */
        void onDeleteBtnCilck(View view, int position);
    }

    /**
     * Static because, unlike FriendViewHolder, it needs nothing from the adapter.
     */
    static class TipViewHolder {
        @Bind(R.id.catalog)
        TextView catalog;

        TipViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
