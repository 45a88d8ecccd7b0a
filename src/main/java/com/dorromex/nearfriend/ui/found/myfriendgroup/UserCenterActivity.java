/*
 * Runs a user's profile screen by delegating requests to UserCenterPresenter and showing the
 * results with UserCenterAdapter. initInjector fills both fields. initUiAndListener then reads the
 * intent extras, attaches the view and asks for the first page. The presenter answers through the
 * contract callbacks, which replace the whole data set, patch one post in place or remove one.
 * Each notifyItemChanged call here adds one to the list index, because the adapter's first row
 * comes before the posts.
 */
package com.dorromex.nearfriend.ui.found.myfriendgroup;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;
import com.dorromex.nearfriend.entity.CommentEntity;
import com.dorromex.nearfriend.entity.FriendGroupBase;
import com.dorromex.nearfriend.entity.FriendGroupEntity;

import java.util.List;

import javax.inject.Inject;

/**
 * 个人主页：第一行是资料、相册和留言板入口，下面是该用户的动态（INTENT_ID 用户 id，INTENT_MSG 新消息数）
 */
public class UserCenterActivity extends BaseActivity implements UserCenterContract.View {

    @Inject
    UserCenterPresenter presenter;
    @Inject
    UserCenterAdapter mAdapter;

    PullLoadMoreRecyclerView recyclerview;
    /**
     * Read from Constants.INTENT_ID and sent with every page request, including refresh and load
     * more.
     */
    String userId;
    /**
     * 与我相关的新消息数，头部显示提醒，点开后清空
     */
    public String newsCount;
    /**
     * 打开详情前记下的动态位置，详情返回时更新该行
     */
    public int currentShowDetialPosition;

    @Override
    public int initContentView() {
        return R.layout.activity_user_home;
    }

    @Override
    public void initInjector() {
        // presenter and mAdapter stay null until this chain finishes, and initUiAndListener and
        // initView use both.
        DaggerUserCenterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        recyclerview = (PullLoadMoreRecyclerView) findViewById(R.id.recyclerview);
        userId = getIntent().getStringExtra(Constants.INTENT_ID);
        newsCount = getIntent().getStringExtra(Constants.INTENT_MSG);
        // A count of "0" is stored as an empty string, so zero is treated like no count; a missing
        // extra stays null.
        if ("0".equals(newsCount)) {
            newsCount = "";
        }
        // The view is attached before initView and the first request, because the presenter calls
        // back into this activity.
        presenter.attachView(this);
        presenter.initView();
        presenter.getFriendGroupList(userId);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("个人主页");
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.back();
            }
        });
        recyclerview.setRefreshing(true);
        recyclerview.setFooterViewText("loading");
        recyclerview.setFooterViewTextColor(R.color.text_85);
        recyclerview.setFooterViewBackgroundColor(R.color.white);
        recyclerview.setLinearLayout();
        recyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the presenter's page to 0 so the list starts over; load more
                // leaves page as the presenter last set it.
                presenter.page = 0;
                presenter.getFriendGroupList(userId);
            }

            @Override
            public void onLoadMore() {
                presenter.getFriendGroupList(userId);
            }
        });
        recyclerview.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view, null));
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Ends both the pull-to-refresh spinner and the load-more footer, whichever one started
        // the request.
        recyclerview.setRefreshing(false);
        recyclerview.setPullLoadMoreCompleted();
    }

    @Override
    public void doResult() {
    }

    @Override
    public void updateView(FriendGroupBase friendGroupBase) {
        // Replaces the adapter's data wholesale and redraws every row.
        mAdapter.setFriendGroupBase(friendGroupBase);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCommenList(int groupPosition, List<CommentEntity> commentList) {
        FriendGroupEntity entity = getEntity(groupPosition);
        // A stale index or a null list is silently ignored. Otherwise the count becomes the list
        // size, so three comments give "3".
        if (entity != null && commentList != null) {
            entity.setComment(commentList);
            entity.setComment_count(String.valueOf(commentList.size()));
            mAdapter.notifyItemChanged(groupPosition + 1);
        }
    }

    @Override
    public void editComment(int groupPosition, List<CommentEntity> commentList, int position) {
    }

    /**
     * 点赞请求失败，撤回列表里已切换的点赞状态
     */
    @Override
    public void updatePraiseView(int groupPosition) {
        FriendGroupEntity entity = getEntity(groupPosition);
        if (entity != null) {
            // For example, sign "1" becomes "0" and the like count gets -1; any other sign, null
            // included, becomes "1" with +1.
            boolean praised = "1".equals(entity.getSign());
            entity.setSign(praised ? "0" : "1");
            entity.setLike_count(entity.getLike_count() + (praised ? -1 : 1));
            mAdapter.notifyItemChanged(groupPosition + 1);
        }
    }

    @Override
    public void updateRewardView(int groupPosition) {
        mAdapter.notifyItemChanged(groupPosition + 1);
    }

    @Override
    public void showExceptionDetailActivity(int communityId) {
    }

    @Override
    public void removeData(int groupPosition) {
        // Removes by list index and redraws everything, since every row after it shifts up by one.
        List<FriendGroupEntity> list = mAdapter.getFriendGroupEntityList();
        if (list != null && groupPosition >= 0 && groupPosition < list.size()) {
            list.remove(groupPosition);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Bounds-checked lookup shared by the callbacks; returning null lets them skip positions that
     * no longer exist.
     */
    private FriendGroupEntity getEntity(int groupPosition) {
        List<FriendGroupEntity> list = mAdapter.getFriendGroupEntityList();
        return list != null && groupPosition >= 0 && groupPosition < list.size() ? list.get(groupPosition) : null;
    }

    /**
     * 从动态详情返回（请求码 1）：用详情里的点赞、评论替换该行
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; a cancelled detail screen leaves the row
        // as it was.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            FriendGroupEntity entity = (FriendGroupEntity) data.getSerializableExtra(Constants.INTENT_MSG);
            List<FriendGroupEntity> list = mAdapter.getFriendGroupEntityList();
            if (entity != null && getEntity(currentShowDetialPosition) != null) {
                // The comment count is recomputed from the returned list, or set to an empty
                // string when that list is null.
                entity.setComment_count(entity.getComment() == null ? "" : String.valueOf(entity.getComment().size()));
                // list is non-null here because getEntity just returned an entry from it.
                // currentShowDetialPosition must have been set before the detail screen opened.
                list.set(currentShowDetialPosition, entity);
                mAdapter.notifyItemChanged(currentShowDetialPosition + 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in initUiAndListener.
        presenter.detachView();
    }
}
