/*
 * Shows the posts related to the user in a pull-to-refresh list, with an empty-state group shown
 * when nothing remains. initInjector fills the presenter and adapter, initUiAndListener binds the
 * views and attaches the presenter, and onResume and the pull listener ask the presenter for data,
 * which comes back through updateView, onEmpty and hideLoading. relateEntityList is the list
 * shared with the adapter: item taps open a detail screen for the entry at that position, and
 * deletes go through the presenter and then remove the entry locally. The action button clears
 * everything after a confirmation dialog.
 */
package com.dorromex.nearfriend.ui.found.merelate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;
import com.dorromex.nearfriend.dialog.CenterActionDialog;
import com.dorromex.nearfriend.dialog.DeleteBottomeDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.entity.FriendGroupEntity;
import com.dorromex.nearfriend.ui.found.friendgroup.frienddetail.FriendDetailActivity;
import com.dorromex.nearfriend.ui.me.msgboard.msgdetail.MsgBoradDetailActivity;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RelateListActivity extends BaseActivity implements RelateListContract.View, RelateListAdapter.IonSlidingViewClickListener {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.recyclerview)
    PullLoadMoreRecyclerView recyclerview;
    @Bind(R.id.img_empty)
    ImageView imgEmpty;
    @Bind(R.id.tip_empty)
    TextView tipEmpty;
    @Bind(R.id.group_empty)
    RelativeLayout groupEmpty;
    @Inject
    RelateListPresenter mPresenter;
    @Inject
    RelateListAdapter mAdapter;

    /**
     * Starts empty in initView and is replaced by each non-empty result; the adapter and the click
     * handlers read positions from it.
     */
    List<FriendGroupEntity> relateEntityList;

    /**
     * Static launcher; the intent carries no extras.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, RelateListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_collection;
    }

    @Override
    public void initInjector() {
        // Fills mPresenter and mAdapter, so it must run before initUiAndListener uses them.
        DaggerRelateListComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Binding first gives the view fields their values before the presenter or initView can
        // reach them.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        mPresenter.initView();
    }

    @Override
    public void initView() {
        // Allocating the list here keeps updateView, onEmpty and the click handlers from meeting
        // null before the first response.
        relateEntityList = new ArrayList<>();
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText(getString(R.string.clear));
        tvTitle.setText(getString(R.string.me_relate));
        initRecyclerView();
    }

    private void initRecyclerView() {
        // 设置下拉刷新的按钮
        recyclerview.setRefreshing(true);
        recyclerview.setPushRefreshEnable(true);
        recyclerview.setFooterViewText("loading");
//        设置底部加载颜色
        recyclerview.setFooterViewTextColor(R.color.text_85);
        recyclerview.setFooterViewBackgroundColor(R.color.white);
        recyclerview.setLinearLayout();
        recyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Pull-down resets paging to the first page before asking again, while load-more
                // keeps the presenter's current page value.
                mPresenter.page = 0;
                mPresenter.getRelatedList(1);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getRelatedList(1);
            }
        });

        mAdapter.setmIDeleteBtnClickListener(this);
        //设置增加或删除条目的动画
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 0 each time the screen comes to the front, so returning from a detail
        // screen shows current data.
        mPresenter.page = 0;
        mPresenter.getRelatedList(0);
    }

    @Override
    public void updateView(List<FriendGroupEntity> relateEntities) {
        // A null or empty result keeps the previous list, yet the adapter is still handed that
        // list and redrawn.
        if (relateEntities != null && !relateEntities.isEmpty()) {
            groupEmpty.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            relateEntityList = relateEntities;
            tvAction.setVisibility(View.VISIBLE);
        }
        mAdapter.setRelateEntityList(relateEntityList);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Besides the dialog, ends both pull states so the list's refresh and load-more indicators
        // stop.
        progressDialog.dismiss();
        recyclerview.setPullLoadMoreCompleted();
        recyclerview.setIsRefresh(false);
    }

    @Override
    public void back() {
        AppManager.getAppManager().finishActivity(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it does not outlive the window, detachView cancels the
        // pending request, and the views are released last.
        progressDialog.dismiss();
        mPresenter.detachView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onEmpty() {
        tvAction.setVisibility(View.GONE);
        // Clearing keeps the shared list in line with the empty state shown.
        relateEntityList.clear();
        recyclerview.setVisibility(View.GONE);
        groupEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetError() {

    }

    @OnClick({R.id.tv_back, R.id.tv_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                mPresenter.back();
                break;
            case R.id.tv_action:
                showClearAll();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The size check guards against a tap on a position the list no longer holds.
        if (relateEntityList != null && relateEntityList.size() > position) {
            //详情
            Intent intentDetail = new Intent(RelateListActivity.this,
                    FriendDetailActivity.class);
            FriendGroupEntity entity = relateEntityList.get(position);
            if (entity != null) {
                // With no community id, codes 4 and 5 open the message board detail keyed by
                // comment_praise_reply_id; any other code shows a toast that the post has been
                // deleted, and either way the method returns.
                if (StringUtil.isEmpty(entity.getCommunity_id())) {
                    if (entity.getCode() == 4 || entity.getCode() == 5) {
                        Intent intent = new Intent(RelateListActivity.this,
                                MsgBoradDetailActivity.class);
                        intent.putExtra(Constants.INTENT_ID,entity.getComment_praise_reply_id());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("该动态已经被删除");
                    }
                    return;
                }
                intentDetail.putExtra(Constants.INTENT_ID, entity.getCommunity_id());

            }
            // A null entry still opens the detail screen, only without an id extra.
            startActivity(intentDetail);
        }

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        DeleteBottomeDialog dialog = new DeleteBottomeDialog(RelateListActivity.this);
        dialog.setString("确定删除该条信息吗?",
                getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                // The position was captured when the dialog opened, so it is checked again when
                // the user confirms.
                if (relateEntityList != null && relateEntityList.size() > position) {
                    FriendGroupEntity entity = relateEntityList.get(position);
                    if (entity != null) {
                        // The presenter is asked to delete first, then remove(entity) drops the
                        // first element equal to it; removing the last entry switches to the empty
                        // state instead of redrawing.
                        mPresenter.delRelatedToMe(relateEntityList.get(position));
                        relateEntityList.remove(entity);
                        if (relateEntityList.isEmpty()) {
                            onEmpty();
                        } else {
                            mAdapter.setRelateEntityList(relateEntityList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    private void showClearAll() {
        // The confirmation appears only when the base activity's languageBean is non-null;
        // otherwise tapping clear does nothing.
        if (languageBean != null) {
            CenterActionDialog dialog = new CenterActionDialog(RelateListActivity.this);
            dialog.setActionString("确定要清空与我相关的信息吗?",
                    getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
            dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
                @Override
                public void sureAction() {
                    // Only confirming clears; cancel leaves the list as it is.
                    mPresenter.clearAll();
                }

                @Override
                public void cancelAction() {

                }
            });
            dialog.show();
        }

    }
}
