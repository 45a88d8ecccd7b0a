/*
 * Screen that shows the gold-coin wallet as a pull-to-refresh, load-more list whose rows come from
 * MyGoldCoinPresenter and are drawn by MyGoldCoinAdapter. Dagger injects both in initInjector.
 * initUiAndListener then binds views, attaches the view and lets the presenter call back into
 * initView to set up the list. Every onResume and pull-to-refresh resets the presenter's page to 0
 * and refetches, while load-more fetches with the page left as is. The presenter answers with
 * updateView, onEmpty and hideLoading, and the recharge button opens NyWithDrawActivity.
 */
package com.dorromex.nearfriend.ui.me.megoldcoin;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;
import com.dorromex.nearfriend.entity.PayEntity;
import com.dorromex.nearfriend.ui.me.withdraw.NyWithDrawActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyGoldCoinActivity extends BaseActivity implements MyGoldCoinContract.View {

    @Inject
    MyGoldCoinPresenter mPresenter;
    @Inject
    MyGoldCoinAdapter mAdapter;

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.recyclerview)
    PullLoadMoreRecyclerView recyclerview;
    @Bind(R.id.btn_recharge)
    LinearLayout btnRecharge;

    List<PayEntity> payEntityList;

    @Override
    public int initContentView() {
        return R.layout.activity_mywallect;
    }

    @Override
    public void initInjector() {
        DaggerMyGoldCoinComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Views must be bound before attachView and initView, because initView writes to tvTitle
        // and the recycler view.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        mPresenter.initView();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.me_wallet));
        // Starts as a list separate from the adapter's, which stays null until updateView, so the
        // adapter shows only its header row until then.
        payEntityList = new ArrayList<>();
        tvTitle.setVisibility(View.VISIBLE);
        initRecyclerView();
    }

    @Override
    public void updateView(List<PayEntity> payEntityList) {
        // The activity and adapter now share one list, so onEmpty clearing payEntityList empties
        // the adapter too.
        this.payEntityList = payEntityList;
        mAdapter.setPayEntityList(payEntityList);
        mAdapter.notifyDataSetChanged();
        recyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetError() {

    }

    private void initRecyclerView() {
        // Starts in the refreshing state; hideLoading is where it is turned off.
        recyclerview.setRefreshing(true);
        recyclerview.setPushRefreshEnable(true);
        recyclerview.setPullRefreshEnable(true);
        recyclerview.setFooterViewText("loading");
        recyclerview.setFooterViewTextColor(R.color.text_85);
        recyclerview.setFooterViewBackgroundColor(R.color.white);
        recyclerview.setLinearLayout();
        recyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mPresenter.page = 0;
                mPresenter.getRelatedList();
            }

            @Override
            public void onLoadMore() {
                mPresenter.getRelatedList();
            }
        });
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(mAdapter);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the screen first appears, so the list is fetched then and on
        // every return to this screen, always from page 0.
        mPresenter.page = 0;
        mPresenter.getRelatedList();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
        // Besides closing the dialog, this clears the list's refresh and load-more indicators.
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
        progressDialog.dismiss();
        mPresenter.detachView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onEmpty() {
        tvAction.setVisibility(View.GONE);
        payEntityList.clear();;
        mAdapter.notifyDataSetChanged();
        recyclerview.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_back, R.id.btn_recharge})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_back:
                mPresenter.back();
                break;
            case R.id.btn_recharge:
                Intent intent=new Intent(this, NyWithDrawActivity.class);
                intent.putExtra(Constants.INTENT_DIF,1);
                startActivity(intent);
                break;
        }

    }

}
