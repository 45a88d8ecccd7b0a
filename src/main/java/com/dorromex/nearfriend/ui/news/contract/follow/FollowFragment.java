/*
 * Hosts the nearby-people list. It binds the pull-to-refresh list and attaches itself to
 * FollowPresenter, whose initView calls back here to set up the list and the adapter. Loads
 * restart from page 1 on resume, when the fragment becomes visible, on a pull-down and on a
 * changed-location event, while a pull-up asks for the next page. The presenter reports through
 * updateView, onEmpty and hideLoading. A long press opens a confirm dialog whose OK sends a
 * delete, after which updateDeleteList removes that row.
 */
package com.dorromex.nearfriend.ui.news.contract.follow;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorromex.nearfriend.BaseFragment;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;
import com.dorromex.nearfriend.dialog.DeleteBottomeDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.meventbus.LocationEvent;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.main.MainComponent;
import com.dorromex.nearfriend.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//联系人列表
public class FollowFragment extends BaseFragment implements FollowContract.View {
    @Bind(R.id.listview)
    PullLoadMoreRecyclerView listview;
    @Inject
    FollowAdapter lnContactsAdapter;

    @Inject
    FollowPresenter mPresenter;

    @Inject
    Activity mActivity;

    /**
     * After the first updateView this is the presenter's own list object. Removing rows here
     * therefore also changes the list the presenter appends later pages to.
     */
    List<FriendEntity> totalList;

    /**
     * Position of the last long-pressed row. It is read both when the delete is confirmed and when
     * the server answers, so a long press on another row in between changes which row is removed.
     */
    int currentRemarkPostisiton;
    EventBus eventBus;

    @Override
    public void initInjector() {
        // The presenter, the adapter and the activity used by initUI and the callbacks below come
        // from this injection.
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_follow;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e("visiable", "follow----fragment---visiable--" + isVisibleToUser);
        if (isVisibleToUser) {
            // Reloads only while the activity's contact fragment exists and is not hidden. Setting
            // page to 0 makes the next request fetch page 1 and clear the list. Any exception from
            // the reload or the location request is ignored.
            if (((MainActivity) mActivity).contactFragment != null && !((MainActivity) mActivity).contactFragment.isHidden) {
                if (mPresenter != null) {
                    try {
                        mPresenter.page = 0;
                        mPresenter.getContactList();
                        ((MainActivity) getActivity()).getLocation();
                    } catch (Exception e) {

                    }
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initUI(View view) {
        ButterKnife.bind(this, view);
        // The view must be attached before presenter.initView, which calls back into initView here
        // through mView.
        mPresenter.attachView(this);
        showContent(true);
        // Registration lets onMessageEvent receive LocationEvent posts. onDestroy unregisters it.
        EventBus.getDefault().register(this);


        mPresenter.initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("visiable", "follow----fragment---resume--" + isResumed());

        // Every resume reloads from the first page.
        if (null != mPresenter) {
            mPresenter.page = 0;
            mPresenter.getContactList();

        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("visiable", "follow----fragment---hidden--" + hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Detaching cancels the presenter's held requests so that their answers do not reach
            // this fragment. Any exception from detaching or unregistering is ignored, and
            // unbinding still runs.
            mPresenter.detachView();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        ButterKnife.unbind(this);
    }

    @Override
    public void initView() {
        this.initRecyclerView();
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        // The spinner shows at once. updateView, onEmpty or hideLoading turns it off.
        listview.setRefreshing(true);
        listview.setPushRefreshEnable(true);
        listview.setFooterViewText("loading");
        listview.setFooterViewTextColor(R.color.text_85);
        listview.setFooterViewBackgroundColor(R.color.white);

        listview.setLinearLayout();
        listview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A pull-down restarts at page 1. A pull-up leaves page as it is, so
                // getContactList fetches the following page.
                mPresenter.page = 0;
                if (mPresenter != null) {
                    mPresenter.getContactList();
                }
            }

            @Override
            public void onLoadMore() {
                if (mPresenter != null)
                    mPresenter.getContactList();
            }
        });
        // The adapter starts with an empty list, so it shows no rows until the first answer
        // arrives.
        totalList = new ArrayList<>();
        lnContactsAdapter.setmData(totalList);
        listview.setItemAnimator(new DefaultItemAnimator());
        listview.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null));
        listview.setAdapter(lnContactsAdapter);
        lnContactsAdapter.setOnDeleteListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The row holder set this tag to its adapter position.
                currentRemarkPostisiton = (Integer) view.getTag();
                DeleteBottomeDialog dialog = new DeleteBottomeDialog(getActivity());
                dialog.setString(getString(R.string.tip_delete_record), getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
                dialog.setOnActionListener(new OnActionListener() {
                    @Override
                    public void doAction() {
                        // The list may have been replaced or shortened by a reload since the
                        // press, so an out-of-range position sends nothing.
                        if (currentRemarkPostisiton < totalList.size()) {
                            // type 1: an entry of the nearby people list, named by its user id
                            mPresenter.deleteData(1, Integer.parseInt(BeanUtils.getInstance().getFriendId(totalList.get(currentRemarkPostisiton))));
                        }
                    }

                    @Override
                    public void cancelAction() {

                    }
                });
                dialog.show();
                // Returning true consumes the long press, so the row's click does not also fire.
                return true;
            }
        });

    }

    @Override
    public void updateView(List<FriendEntity> contacts) {
        // A null list is ignored. Otherwise the fragment adopts the presenter's list rather than a
        // copy.
        if (contacts != null) {
            totalList = contacts;
            lnContactsAdapter.setmData(totalList);
            lnContactsAdapter.notifyDataSetChanged();
            listview.setRefreshing(false);
            listview.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void updateDeleteList() {
        // Drops the entry at the long-pressed position. With 5 rows and position 2, the third row
        // goes and 4 remain. A position past the end removes nothing, but the adapter is still
        // refreshed. remove by object drops the first entry equal to the one read.
        if (currentRemarkPostisiton < totalList.size()) {
            FriendEntity friendEntity = totalList.get(currentRemarkPostisiton);
            if (friendEntity != null) {
                totalList.remove(friendEntity);
            }
        }
        lnContactsAdapter.setmData(totalList);
        lnContactsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEditRemarkActivity() {
    }

    @Override
    public void showDetailActivity(FriendEntity contact) {
    }

    @Override
    public void showloading() {
    }

    //隐藏加载动画
    @Override
    public void hideLoading() {
        // Stops both the pull-down spinner and the load-more footer.
        listview.setPullLoadMoreCompleted();
        listview.setRefreshing(false);
    }

    @Override
    public void onEmpty() {
        // Swaps in a new empty list. This list is no longer the presenter's until the next
        // updateView.
        totalList = new ArrayList<>();
        lnContactsAdapter.setmData(totalList);
        lnContactsAdapter.notifyDataSetChanged();
        listview.setRefreshing(false);
        listview.setPullLoadMoreCompleted();
    }

    @Override
    public void onNetError() {

    }

    @Subscribe
    public void onMessageEvent(LocationEvent locationEvent) {
        // Only events flagged toChanged reload, and they start again from page 1.
        boolean difRefresh = locationEvent.toChanged;
        if (difRefresh && mPresenter != null) {
            mPresenter.page = 0;
            mPresenter.getContactList();
        }
    }
}
