/*
 * Binds friend request entries to the rows of a ListView-style adapter, each row showing a name,
 * request message, avatar and action label. The list is set from outside and read on each getView.
 * Row taps and action taps are forwarded by position to an IonSlidingViewClickListener, which
 * ChatFriendListActivity implements.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.utils.BeanUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 好友申请列表:按钮接受申请,点击条目交给监听者(忽略)。is_friend 为"1"时显示已添加。
 */
public class NewFriendAdapter extends BaseAdapter {
    Activity activity;
    List<FriendEntity> friendEntityList;
    /**
     * Stays null until set, and taps are ignored meanwhile.
     */
    IonSlidingViewClickListener mIDeleteBtnClickListener;

    @Inject
    public NewFriendAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only replaces the reference. The caller must call notifyDataSetChanged for the rows to
     * redraw.
     */
    public void setFriendEntityList(List<FriendEntity> friendEntityList) {
        this.friendEntityList = friendEntityList;
    }

    public void setmIDeleteBtnClickListener(IonSlidingViewClickListener mIDeleteBtnClickListener) {
        this.mIDeleteBtnClickListener = mIDeleteBtnClickListener;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows, so no row is bound before a list is set.
        return friendEntityList == null ? 0 : friendEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return friendEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row. A recycled row is fully re-bound below,
        // because it still holds another entry's text, image and listeners.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_contact, parent, false);
        }
        FriendEntity entity = friendEntityList.get(position);
        ((TextView) convertView.findViewById(R.id.name_view)).setText(BeanUtils.getInstance().getFriendName(entity));
        ((TextView) convertView.findViewById(R.id.detail_view)).setText(entity.getFriend_apply_msg());
        ((SimpleDraweeView) convertView.findViewById(R.id.avatar_view)).setImageURI(Uri.parse(BeanUtils.getInstance().getFriendAvatar(entity)));
        TextView actionView = (TextView) convertView.findViewById(R.id.item_action_view);
        // Captured together with position by the listeners below. When true, both listeners ignore
        // taps, so an entry with is_friend "1" cannot be acted on again.
        final boolean isFriend = "1".equals(entity.getIs_friend());
        actionView.setText(activity.getString(isFriend ? R.string.be_friend : R.string.accept));
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set.
                if (!isFriend && mIDeleteBtnClickListener != null) {
                    mIDeleteBtnClickListener.onDeleteBtnCilck(v, position);
                }
            }
        });
        // Tapping the rest of the row reports onItemClick, while the button reports
        // onDeleteBtnCilck, both with this row's position.
        convertView.findViewById(R.id.group_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFriend && mIDeleteBtnClickListener != null) {
                    mIDeleteBtnClickListener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }

    /**
     * The callbacks receive only the adapter position, which the implementer maps back to its own
     * copy of the list.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }
}
