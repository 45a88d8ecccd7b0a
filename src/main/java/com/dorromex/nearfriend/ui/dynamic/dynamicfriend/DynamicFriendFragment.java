/*
 * Shows a paged, pull-to-refresh list of friends' dynamics and keeps it in step with a
 * DynamicFriendPresenter that does the network work. After injection, initUI binds views, attaches
 * the presenter and registers for EventBus; onDestroy undoes all three. Reloads start from page 0
 * on resume, on becoming visible, on pull-to-refresh and on a delete event, while load-more asks
 * for the next page. MainActivity.currentShowDetialPosition is shared state: when above 0 it marks
 * a return from a detail screen, which skips the reload and lets a DynamicActionEvent patch that
 * one row in place before the value is reset to 0.
 */
package com.dorromex.nearfriend.ui.dynamic.dynamicfriend;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorromex.nearfriend.BaseFragment;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;
import com.dorromex.nearfriend.entity.FriendGroupEntity;
import com.dorromex.nearfriend.meventbus.DynamicActionEvent;
import com.dorromex.nearfriend.meventbus.DynamicDeleteEvent;
import com.dorromex.nearfriend.ui.dynamic.FriendGroupAdapter;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.main.MainComponent;
import com.dorromex.nearfriend.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicFriendFragment extends BaseFragment implements DynamicFriendContract.View {
    @Inject
    FriendGroupAdapter mAdapter;
    @Inject
    DynamicFriendPresenter mPresenter;
    @Bind(R.id.recyclerview)
    PullLoadMoreRecyclerView recyclerview;
    @Inject
    Activity activity;

    /**
     * Set in updateView to the list the presenter passes, which is the presenter's own totalList,
     * so later pages appended there show up here too.
     */
    List<FriendGroupEntity> groupEntities;

    EventBus eventBus;


    @Override
    public void initInjector() {
        // Fills mAdapter, mPresenter and activity; these are null until this runs.
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_refreshlist;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e("visiable", "dynamic---friend----fragment---visiable--" + isVisibleToUser);
        if (isVisibleToUser) {
            // mPresenter may still be null if this is called before injection, so the reload only
            // runs once the fragment is injected and the found fragment is not hidden.
            if (mPresenter != null && !((MainActivity) activity).foundFragment.isHidden) {
                MainActivity mainActivity = (MainActivity) getActivity();
                // Coming back from a detail screen keeps the current list and scroll instead of
                // reloading page 1.
                if (mainActivity.currentShowDetialPosition > 0) {
                    return;
                }
                // Resetting to 0 makes the presenter step page to 1, which clears its list when
                // the reply arrives.
                mPresenter.page = 0;
                mPresenter.getFriendDynamicList();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initUI(View view) {
        // Views must be bound before initView, which configures recyclerview.
        ButterKnife.bind(this, view);
        // 连接Presenter和view层
        mPresenter.attachView(this);
        showContent(true);
        // Needed for the two onMessageEvent handlers; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("visiable", "dynamic---friend----fragment---resume--" + isResumed());
        // 从dynamicdetail返回时的逻辑
        MainActivity mainActivity = (MainActivity) getActivity();
        // Returning from detail only clears the marker, so the row patched by the
        // DynamicActionEvent handler isn't overwritten by a fresh page 1.
        if (mainActivity.currentShowDetialPosition > 0) {
            MainActivity activity = (MainActivity) getActivity();
            activity.currentShowDetialPosition = 0;
        } else {
            mPresenter.page = 0;
            mPresenter.getFriendDynamicList();
        }
    }

    private void initRecyclerView() {
        recyclerview.setRefreshing(true);
        recyclerview.setPushRefreshEnable(true);
        recyclerview.setFooterViewText("loading");
        recyclerview.setFooterViewTextColor(R.color.text_85);
        recyclerview.setFooterViewBackgroundColor(R.color.white);
        recyclerview.setLinearLayout();
        recyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mPresenter.page = 0;
                mPresenter.getFriendDynamicList();
            }

            @Override
            public void onLoadMore() {
                // No reset here: the presenter increments page, so page 2 follows page 1 and its
                // items are appended to the existing list.
                mPresenter.getFriendDynamicList();
            }
        });
        recyclerview.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null));
        // The value 1 matches the difShowFragment value that both event handlers accept for this
        // list.
        mAdapter.setDifShow(1);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("visiable", "dynamic---friend----fragment---hiddem--" + hidden);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops both the pull-to-refresh and the load-more footer, since the presenter calls this
        // for either kind of request.
        recyclerview.setRefreshing(false);
        recyclerview.setPullLoadMoreCompleted();
    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    @Override
    public void updateView(List<FriendGroupEntity> friendGroupEntityList) {
        // A null list is ignored and the adapter keeps its old data.
        if (friendGroupEntityList != null) {
            groupEntities = friendGroupEntityList;
            mAdapter.setFriendGroupEntityList(friendGroupEntityList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doResult() {

    }

    @Override
    public void updatePraiseView(int position) {
        List<FriendGroupEntity> friendGroupEntitys = mAdapter.getFriendGroupEntityList();
        // Finds the row by its tag, which holds the adapter position; if the row is off screen or
        // missing, only nothing happens and the count is left as is.
        if (friendGroupEntitys != null && friendGroupEntitys.size() > position) {
            FriendGroupEntity groupEntitie = friendGroupEntitys.get(position);
            if (groupEntitie == null)
                return;
            // 点赞控件
            View itemGroupView = recyclerview.findViewWithTag(position);
            if (itemGroupView == null) {
                return;
            }
            TextView itemGood = (TextView) itemGroupView.findViewById(R.id.item_good);
            if (itemGood == null) {
                return;
            }
            Drawable drawable = getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praise);/* 点赞*/
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            itemGood.setCompoundDrawables(drawable, null, null, null);
            // Takes one like back, for example 3 becomes 2 and the label shows the praise text
            // followed by 2; at 1 the count becomes 0 and only the bare praise text is shown.
            groupEntitie.setLike_count(groupEntitie.getLike_count() - 1);
            if (groupEntitie.getLike_count() == 0) {
                itemGood.setTextColor(ContextCompat.getColor(activity, R.color.text_default_gray));
                itemGood.setText(getString(R.string.praise));
            } else {
                itemGood.setTextColor(ContextCompat.getColor(activity, R.color.text_default_gray));
                itemGood.setText(getString(R.string.praise) + String.valueOf(groupEntitie.getLike_count()));
            }
        }
    }

    @Override
    public void onEmpty() {
        // Gives the adapter a new empty list rather than clearing the presenter's list, so the
        // empty view appears.
        mAdapter.setFriendGroupEntityList(new ArrayList<FriendGroupEntity>());
        mAdapter.setDifShow(1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister, detach and unbind happen here so no event or late network reply reaches a
        // destroyed view; detachView also cancels the presenter's latest request.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        ButterKnife.unbind(this);
    }

    /**
     * 接受删除的动态
     *
     * @param event
     */
    @Subscribe
    public void onMessageEvent(DynamicDeleteEvent event) {
        // Only events marked for this list cause a reload from page 1.
        if (event.difShowFragment == 1) {
            mPresenter.page = 0;
            mPresenter.getFriendDynamicList();
        }
    }

    /**
     * 点赞评论回传
     *
     * @param event
     */
    @Subscribe
    public void onMessageEvent(DynamicActionEvent event) {
        int difRefresh = event.difShowFragment;
        FriendGroupEntity entity = event.friendGroupEntity;
        if (entity == null)
            return;
        MainActivity mainActivity = (MainActivity) getActivity();
        int currentPosition = mainActivity.currentShowDetialPosition;
        // Patches only the row the user opened from this list; currentPosition above 0 means a
        // detail screen was shown.
        if (difRefresh == 1 && entity != null && currentPosition > 0) {
            // The position indexes groupEntities, the same list the adapter shows, so the entity
            // updated here is the one the row was drawn from.
            FriendGroupEntity groupEntity = groupEntities.get(currentPosition);
            if (groupEntity == null)
                return;
            View view = recyclerview.findViewWithTag(currentPosition);
            if (view == null)
                return;
            TextView itemComment = (TextView) view.findViewById(R.id.item_comment);
            if (itemComment == null)
                return;
            TextView itemGood = (TextView) view.findViewById(R.id.item_good);
            if (itemGood == null)
                return;
            // 动态实体
            groupEntity.setSign(entity.getSign());
            if (entity.getComment() != null && (!entity.getComment().isEmpty())) {
                // The comment count is taken from the returned comment list size, for example 3
                // comments give "3"; an empty or null list stores an empty string so the plain
                // comment label is used below.
                groupEntity.setComment_count(String.valueOf(entity.getComment().size()));
            } else {
                groupEntity.setComment_count("");
            }
            groupEntity.setLike_count(entity.getLike_count());
            if (!StringUtil.isEmpty(groupEntity.getComment_count())) {
                itemComment.setText(String.format(getActivity().getString(R.string.append_comment)
                        , groupEntity.getComment_count()));
            } else {
                itemComment.setText(getActivity().getString(R.string.comment));
            }
            if (!StringUtil.isEmpty(String.valueOf(groupEntity.getLike_count()))) {
                itemGood.setText(String.format(getActivity().getString(R.string.append_praise)
                        , String.valueOf(groupEntity.getLike_count())));
            } else {
                itemGood.setText(getActivity().getString(R.string.praise));
            }
        /* 点赞 */
            if (groupEntity.getSign() != null && "1".equals(groupEntity.getSign())) {
                Drawable drawable = getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praised);/* 点赞*/
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                itemGood.setCompoundDrawables(drawable, null, null, null);
                itemGood.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_default_action));
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praise);/* 点赞*/
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                itemGood.setCompoundDrawables(drawable, null, null, null);
                itemGood.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_default_gray));
            }
        }
        // Clears the detail marker after handling so the next resume reloads normally; the early
        // returns above leave it set.
        MainActivity detail = (MainActivity) getActivity();
        detail.currentShowDetialPosition = 0;
    }

    /**
     * 移动到某个位置，置顶
     *
     * @param position
     */
    private void moveToPosition(int position) {
        LinearLayoutManager linearLayoutManager =
                (LinearLayoutManager) recyclerview.getLayoutManager();
        RecyclerView recyclerV = recyclerview.getRecyclerView();
        if (linearLayoutManager != null && recyclerV != null) {
            // Picks a scroll strategy based on where the target sits relative to the visible
            // range.
            int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = linearLayoutManager.findLastVisibleItemPosition();
            if (position <= firstItem) {
                recyclerV.scrollToPosition(position);
            } else if (position <= lastItem) {
                // For a visible target, scrolls by that child's top minus 150 pixels; for example
                // with first visible 5 and position 7, child index 2 is used, and a top of 400
                // scrolls by 250.
                int top = recyclerV.getChildAt(position - firstItem).getTop() - 150;
                recyclerV.scrollBy(0, top);
            } else {
                recyclerV.scrollToPosition(position);
            }
        }
    }
}
