/*
 * Message board screen driven by MsgBoardPresenter. initUiAndListener reads the board type and
 * owner id from the intent, attaches the view and requests the list. The presenter calls back
 * through the contract methods to replace, trim or empty the adapter's list. The edit box has two
 * modes held in replyId, new message or reply, and send routes the text to publishMsg or
 * commentMsg to match. Pull-to-refresh sets the presenter's page to 0 before loading, while
 * load-more leaves page as it is. The presenter is detached in onDestroy.
 */
package com.dorromex.nearfriend.ui.me.msgboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;
import com.dorromex.nearfriend.entity.MsgBoradEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 留言板：INTENT_DIF "1" 自己的留言板（可回复、删除），"2" 别人的留言板（可留言）；INTENT_ID 为留言板主人
 */
public class MsgBoardActivity extends BaseActivity implements MsgBoardContract.View {

    @Inject
    MsgBoardPresenter mPresenter;
    @Inject
    MsgBoradAdaper mAdapter;

    PullLoadMoreRecyclerView recyclerview;
    EditText editContent;
    String type;
    String userId;
    /**
     * 正在回复的留言 id，为 null 时发送的是新留言
     */
    String replyId;

    @Override
    public int initContentView() {
        return R.layout.activity_msg_board;
    }

    @Override
    public void initInjector() {
        DaggerMsgBoardComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        recyclerview = (PullLoadMoreRecyclerView) findViewById(R.id.recyclerview);
        editContent = (EditText) findViewById(R.id.edit_content);
        type = getIntent().getStringExtra(Constants.INTENT_DIF);
        // A missing type falls back to "1", the owner's own board.
        if (type == null) {
            type = "1";
        }
        userId = getIntent().getStringExtra(Constants.INTENT_ID);
        mPresenter.attachView(this);
        mPresenter.initView();
        mPresenter.getMsgBoardList(type, userId);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("留言板");
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.back();
            }
        });
        findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // replyId is still null at this point, so this call only sets the hint and starts no
        // reload.
        updateToMsgEditView();
        recyclerview.setRefreshing(true);
        recyclerview.setFooterViewText("loading");
        recyclerview.setFooterViewTextColor(R.color.text_85);
        recyclerview.setFooterViewBackgroundColor(R.color.white);
        recyclerview.setLinearLayout();
        recyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page; load-more keeps whatever page the
                // presenter holds.
                mPresenter.page = 0;
                mPresenter.getMsgBoardList(type, userId);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getMsgBoardList(type, userId);
            }
        });
        recyclerview.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view, null));
        // 别人的留言板只能留言，不能回复和删除
        if (!"1".equals(type)) {
            // Only other people's boards switch the adapter to action mode 1; on your own board
            // the adapter keeps its default.
            mAdapter.setDifAction(1);
        }
        recyclerview.setAdapter(mAdapter);
    }

    private void send() {
        User user = MyApplication.getUser_2();
        // The login and mute checks come before the text is read, so nothing is sent for a missing
        // or muted user.
        if (user == null) {
            ToastUtil.showToast("请先登录");
            return;
        }
        if (user.isForbid()) {
            ToastUtil.showToast("您已被禁言");
            return;
        }
        String content = editContent.getText().toString().trim();
        // In reply mode the text stays in the box after sending; updateToMsgEditView clears it
        // when leaving reply mode. A new message clears the box here, and only when it is
        // non-empty.
        if (replyId != null) {
            mPresenter.commentMsg(replyId, content);
        } else {
            mPresenter.publishMsg(userId, content);
            if (content.length() > 0) {
                editContent.setText("");
            }
        }
        hiddenInput(this);
    }

    @Override
    public void updateView(List<MsgBoradEntity> groupEntities) {
        mAdapter.setRelateEntityList(groupEntities);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        recyclerview.setRefreshing(false);
        recyclerview.setPullLoadMoreCompleted();
    }

    @Override
    public void showCreateActivity() {
        updateToMsgEditView();
        editContent.requestFocus();
    }

    @Override
    public void updateToCommentEditView(int position) {
        // position indexes the adapter's current list. That entry's id becomes replyId, so the
        // next send is treated as a reply to it.
        MsgBoradEntity entity = mAdapter.getRelateEntityList().get(position);
        replyId = entity.getId();
        editContent.setText("");
        editContent.setHint("回复" + entity.getUser_nick_name() + ":");
        editContent.requestFocus();
    }

    /**
     * 回复成功或取消回复后回到留言状态，并重新加载第一页
     */
    @Override
    public void updateToMsgEditView() {
        // Only leaving reply mode clears the text and reloads from page 0. With no reply pending,
        // just the hint is reset.
        if (replyId != null) {
            replyId = null;
            editContent.setText("");
            mPresenter.page = 0;
            mPresenter.getMsgBoardList(type, userId);
        }
        editContent.setHint("留言");
    }

    @Override
    public void afterDeleteToUpdate(String id) {
        // Removes every entry whose id matches, using the iterator so that removing inside the
        // loop is allowed. A list that was never set is left untouched.
        List<MsgBoradEntity> list = mAdapter.getRelateEntityList();
        if (list == null) {
            return;
        }
        Iterator<MsgBoradEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (id.equals(iterator.next().getId())) {
                iterator.remove();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmpty() {
        // A new empty list replaces the old one, so any rows shown earlier disappear.
        mAdapter.setRelateEntityList(new ArrayList<MsgBoradEntity>());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
