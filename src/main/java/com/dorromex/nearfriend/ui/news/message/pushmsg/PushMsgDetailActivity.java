/*
 * Shows a pull-to-refresh list of push messages and opens a message's detail page in a web view.
 * initInjector fills mPresenter. initUiAndListener then binds the views, attaches this activity as
 * the presenter's view, and calls the presenter's initData and initView. Results arrive through
 * updateView or onEmpty, and hideLoading ends the spinner and the pull indicators. pushMsgList
 * mirrors the list last given to updateView, so item clicks can look up a message's id.
 */
package com.dorromex.nearfriend.ui.news.message.pushmsg;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.BaseWebViewActivity;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;
import com.dorromex.nearfriend.entity.PushMsg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PushMsgDetailActivity extends BaseActivity implements PushMsgContract.View,PushMsgDetailAdapter.ItemClickListener {

    @Inject
    PushMsgDetailPresenter mPresenter;

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview)
    PullLoadMoreRecyclerView recyclerview;
    @Bind(R.id.error_load_img)
    ImageView errorLoadImg;
    @Bind(R.id.error_load_content)
    TextView errorLoadContent;
    @Bind(R.id.error_load)
    LinearLayout errorLoad;
    public PushMsgDetailAdapter mAdapter;
    List<PushMsg> pushMsgList;


    @Override
    public int initContentView() {
        return R.layout.activity_pushmsgdetail;
    }

    @Override
    public void initInjector() {
        // mPresenter stays null until this call builds the component and injects the activity.
        DaggerPushMsgDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Views must be bound before the presenter is attached and called, because the callbacks
        // it can trigger (initView, updateView, onEmpty) all touch these fields.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        mPresenter.initData();
        mPresenter.initView();

    }
    @Override
    public void initData() {
        // The local list is reset before loading, so a click that arrives before the first result
        // finds an empty list and is ignored.
        pushMsgList = new ArrayList<>();
        mPresenter.onLoad();
    }

    @Override
    public void initView() {

        tvTitle.setText(getString(R.string.me_push));
        tvTitle.setVisibility(View.VISIBLE);
        initRecyclerView();
    }
    private void initRecyclerView(){

        mAdapter = new PushMsgDetailAdapter(this);
        // The refresh indicator starts on for the first load; hideLoading turns it off.
        recyclerview.setRefreshing(true);
        recyclerview.setPushRefreshEnable(true);
        recyclerview.setFooterViewText("loading");
        recyclerview.setFooterViewTextColor(R.color.text_85);
        recyclerview.setFooterViewBackgroundColor(R.color.white);
        recyclerview.setLinearLayout();
        recyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener(){
            @Override
            public void onRefresh() {
                // A pull-down sends the presenter back to page 0 and clears only the activity's
                // list. The adapter keeps drawing its old list until updateView binds the new one.
                mPresenter.page = 0;
                pushMsgList = new ArrayList<>();
                mPresenter.initData();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks the presenter for data again without touching page here, so
                // moving to the next page is up to the presenter.
                mPresenter.initData();
                mAdapter.notifyDataSetChanged();

            }
        });
        // The activity receives row clicks as positions and maps them back to pushMsgList in
        // onItemClick.
        mAdapter.setItemClickListener(this);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Besides the dialog, the pull-to-refresh and load-more indicators are ended here, so the
        // list accepts the next gesture.
        progressDialog.hide();
        recyclerview.setPullLoadMoreCompleted();
        recyclerview.setIsRefresh(false);
    }

    @Override
    public void updateView(List<PushMsg> list) {
        errorLoad.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        // The adapter is given the same list instance, so adapter positions and pushMsgList
        // indexes always match after an update.
        pushMsgList = list;
        mAdapter.bind(list);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void back() {
        // Finishing goes through AppManager so that it can track the activity.
        AppManager.getAppManager().finishActivity(this);

    }


    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        if(view.getId()== R.id.tv_back){
            mPresenter.back();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions from dismissing the dialog or detaching are swallowed, so ButterKnife.unbind
        // below still runs.
        try {
            progressDialog.dismiss();
            mPresenter.detachView();
        }catch (Exception e){

        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onEmpty() {
        errorLoad.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        errorLoadImg.setImageResource(R.mipmap.faile);
    }

    @Override
    public void onNetError() {
    }


    private void moveToPosition(int position){
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerview.getLayoutManager();
        RecyclerView recyclerV =recyclerview.getRecyclerView();
        if(linearLayoutManager!= null&&recyclerV!= null){
            int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = linearLayoutManager.findLastVisibleItemPosition();
            if (position <= firstItem ){
                recyclerV.scrollToPosition(position);

            }else if ( position <= lastItem ){
                int top = recyclerV.getChildAt(position - firstItem).getTop()-150;
                recyclerV.scrollBy(0,top);

            } else{
                recyclerV.scrollToPosition(position);
            }
        }
    }
    @Override
    public void onItemClick(int position) {
        // Positions beyond the current list are ignored. For example, after a pull-down clears
        // pushMsgList, a tap on a still-visible old row does nothing until updateView runs.
        if(pushMsgList!= null&&position< pushMsgList.size()){

            Intent intent = new Intent(PushMsgDetailActivity.this, BaseWebViewActivity.class);
            intent.putExtra("title",getString(R.string.me_push)+"详情" );
            // The detail page address carries the message's push_history_id as a query parameter.
            intent.putExtra("url","http://app.example/index.php/Home/Index/pushDetail?push_history_id="+pushMsgList.get(position).getPush_history_id());

            startActivity(intent);

        }
    }
}
