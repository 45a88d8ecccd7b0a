/*
 * Shows at most two rows in a RecyclerView. One row holds a nested list of friend entries and the
 * other a nested list of phone contacts, both inside the same layout. Callers pass in both lists
 * and the click listener through the setters. getItemCount and getItemViewType read those lists to
 * decide how many rows exist and which kind sits at each position. At bind time each holder builds
 * its inner adapter from the adapter's own lists, so a list set after a row was bound shows only
 * once that row is bound again.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.listview.MyListView;
import com.dorromex.nearfriend.entity.CellPhoneContact;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.ui.news.contract.search.PhoneContactAdapter;
import com.dorromex.nearfriend.widght.holder.BaseHolder;

import java.util.List;

import javax.inject.Inject;

public class ApplyNewFriendAdapter extends RecyclerView.Adapter<BaseHolder> {

    /**
     * These are the view type values that getItemViewType returns and that onCreateViewHolder uses
     * to choose the holder class.
     */
    public  final int CONTENT_TYPE = 0;
    public final int PHONECONTENT_TYPE = 1;

    public Activity activity;
    List<CellPhoneContact> phoneContactList;
    List<FriendEntity> friendEntities;
    NewFriendAdapter.IonSlidingViewClickListener newFriendListenter;

    /**
     * This row wraps the friend entries. refreshData ignores its argument and reads friendEntities
     * from the outer adapter. When that list is null or empty it keeps whatever inner adapter the
     * list view already had.
     */
    class NewFriendViewHolder extends BaseHolder {

        @Bind(R.id.listview)
        MyListView listview;
        NewFriendAdapter newFriendAdapter;

        public NewFriendViewHolder(int viewId, ViewGroup parent, int viewType) {
            super(viewId, parent, viewType);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refreshData(Object object, int position) {
            super.refreshData(object, position);
            if (friendEntities != null && !friendEntities.isEmpty()) {
                newFriendAdapter = new NewFriendAdapter(activity);
                newFriendAdapter.setFriendEntityList(friendEntities);
                newFriendAdapter.setmIDeleteBtnClickListener(newFriendListenter);
                listview.setAdapter(newFriendAdapter);
            }
        }
    }


    /**
     * This row wraps the phone contacts. Unlike the friend row, it builds a new
     * PhoneContactAdapter on every bind, even when phoneContactList is null or empty.
     */
    class PhoneContactViewHolder extends BaseHolder {

        @Bind(R.id.listview)
        MyListView listview;

        PhoneContactAdapter phoneContactAdapter;

        public PhoneContactViewHolder(int viewId, ViewGroup parent, int viewType) {
            super(viewId, parent, viewType);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refreshData(Object object, int position) {
            super.refreshData(object, position);

            phoneContactAdapter = new PhoneContactAdapter(activity);
            phoneContactAdapter.setmData(phoneContactList);
            phoneContactAdapter.setShowTipView(true);
            listview.setAdapter(phoneContactAdapter);
        }
    }

    @Inject
    public ApplyNewFriendAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setPhoneContactList(List<CellPhoneContact> phoneContactList) {
        this.phoneContactList = phoneContactList;
    }

    public void setFriendEntities(List<FriendEntity> friendEntities) {
        this.friendEntities = friendEntities;
    }

    public void setNewFriendListenter(NewFriendAdapter.IonSlidingViewClickListener newFriendListenter) {
        this.newFriendListenter = newFriendListenter;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both holders inflate the same layout, so only the view type decides which inner list the
        // row shows.
        if (viewType == CONTENT_TYPE) {
            return new NewFriendViewHolder(R.layout.view_add_search_friend, parent, viewType);
        } else {
            return new PhoneContactViewHolder(R.layout.view_add_search_friend, parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (holder instanceof NewFriendViewHolder) {
            holder.refreshData(friendEntities, position);
        } else {
            ((PhoneContactViewHolder) holder).refreshData(phoneContactList, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Worked cases: with both lists non-empty, position 0 gets CONTENT_TYPE and position 1
        // gets PHONECONTENT_TYPE. With only contacts, every position gets PHONECONTENT_TYPE. With
        // no contacts, every position gets CONTENT_TYPE.
        int newPosition = CONTENT_TYPE ;
        if (phoneContactList != null && !phoneContactList.isEmpty()) {
            if (friendEntities != null && !friendEntities.isEmpty()) {
                if (position != CONTENT_TYPE) {
                    newPosition = PHONECONTENT_TYPE;
                }
            } else {
                newPosition = PHONECONTENT_TYPE;
            }
        }
        return newPosition;
    }

    @Override
    public int getItemCount() {
        // Counts one row per non-empty list. Both filled gives 2, either one alone gives 1, and
        // both null or empty gives 0; the order of the rows is fixed by getItemViewType.
        int itemCount = 1;
        if (friendEntities != null && !friendEntities.isEmpty()) {
            itemCount = 1;
            if (phoneContactList != null && !phoneContactList.isEmpty()) {
                itemCount = 2;
            }
        } else {
            if (phoneContactList != null && !phoneContactList.isEmpty()) {
                itemCount = 1;
            } else {
                itemCount = 0;
            }
        }
        return itemCount;
    }
}
