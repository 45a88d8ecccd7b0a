/*
 * Adapts the shared chat fragment to the nearby chat room by switching it to group chat and
 * sending each hook to the host NearChatActivity or its presenter.
 */
package com.dorromex.nearfriend.ui.news.message.nearchat;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.hyphenate.easeui.EaseConstant;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.ui.news.chat.AttentionChatFragment;

/**
 * 附近聊天室("jinyou")的聊天窗。消息经 NearChatActivity 检查违禁词并上传服务器副本;
 * 被禁言时拒绝发送。可发醒目消息,并在顶部轮播。
 */
public class NearChatFragment extends AttentionChatFragment {
    Handler handler = new Handler();

    @Override
    public void setArguments(Bundle args) {
        // chatType is assigned after super returns, so the group type wins over any value the
        // parent sets there.
        super.setArguments(args);
        // 附近聊天室按群聊收发
        chatType = EaseConstant.CHATTYPE_GROUP;
    }

    @Override
    protected boolean canSendAttention() {
        return true;
    }

    @Override
    protected void showTipDialog() {
        ((NearChatActivity) getActivity()).showTipDialog();
    }

    @Override
    protected void checkIsBeForbid() {
        ((NearChatActivity) getActivity()).checkIsBeForbid();
    }

    @Override
    protected void getAttentionMsg() {
        NearChatActivity activity = (NearChatActivity) getActivity();
        // No request is made while the banner view is visible, so a message already shown is not
        // replaced; a detached fragment, whose activity is null, skips the request.
        if (activity != null && activity.groupAttentionMsg.getVisibility() != View.VISIBLE) {
            activity.mPresenter.getAttentionMsg(Constants.ATTENTION_MSG_NEAR);
        }
    }

    @Override
    protected void onAttentionMsgSent(final String id) {
        // The presenter is read now, at send time, so the delayed release does not look up the
        // activity again when it runs.
        final NearChatPresenter presenter = ((NearChatActivity) getActivity()).mPresenter;
        //60s 后释放醒目消息
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.releaseAttentionMsg(id);
            }
        }, 60000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((NearChatActivity) getActivity()).mPresenter.leaveNearChat();
    }
}
