/*
 * Shows a list of messages fetched by the presenter in a RecyclerView, with an empty-state view.
 * After injection, initUiAndListener attaches the view, asks the presenter to set up the views,
 * and then requests the list using the intent's group id and kind. The presenter answers through
 * updateView, which refreshes the adapter and toggles the empty view.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msglist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.EyeCatchingBaseEntity;

import java.util.List;

import javax.inject.Inject;

/**
 * 醒目消息列表。INTENT_ID: 群id(附近聊天没有,按位置查询);INTENT_DIF: 0附近 1同城 2同行。
 */
public class AttentionMsgListActivity extends BaseActivity implements AttentionMsgContract.View {
    @Inject
    AttentionMsgPresenter mPresenter;
    @Inject
    AttentionMsgAdapter mAdapter;
    RecyclerView recyclerView;
    View emptyView;

    @Override
    public int initContentView() {
        return R.layout.activity_attention_msg_list;
    }

    @Override
    public void initInjector() {
        DaggerAttentionMsgComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        mPresenter.attachView(this);
        mPresenter.initView();
        // A missing INTENT_ID is passed as null, and a missing INTENT_DIF falls back to
        // ATTENTION_MSG_NEAR.
        mPresenter.getMsgList(getIntent().getStringExtra(Constants.INTENT_ID), getIntent().getIntExtra(Constants.INTENT_DIF, Constants.ATTENTION_MSG_NEAR));
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        emptyView = findViewById(R.id.empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The injected adapter is attached once here. Later data arrives through setList in
        // updateView.
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.back();
            }
        });
    }

    /**
     * Relies on initView having run, since it uses recyclerView and emptyView.
     */
    @Override
    public void updateView(List<EyeCatchingBaseEntity.ResultBean> list) {
        // The adapter receives the list reference and the whole list is redrawn. An empty list
        // shows emptyView and any other list hides it. The list must not be null, because isEmpty
        // is called on it.
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
