/*
 * Implements the hooks by casting getActivity() to ChatActivity and delegating to it. It therefore
 * works only inside that activity.
 */
package com.dorromex.nearfriend.ui.news.chat;

import android.view.View;

import com.hyphenate.easeui.EaseConstant;

/**
 * ChatActivity 的聊天窗。消息经 ChatActivity(SendMsgListener) 做违禁词、同城群扣费后再发送;
 * 被禁言时拒绝发送。同城/同行群可发醒目消息,并在顶部轮播。
 */
public class ChatFragment extends AttentionChatFragment {

    @Override
    protected boolean canSendAttention() {
        ChatActivity activity = (ChatActivity) getActivity();
        // True only for a group chat whose host has a positive attentionMsg. For example,
        // attentionMsg 0 keeps the send entry hidden.
        return chatType == EaseConstant.CHATTYPE_GROUP && activity.attentionMsg > 0;
    }

    @Override
    protected void showTipDialog() {
        ((ChatActivity) getActivity()).showTipDialog();
    }

    @Override
    protected void checkIsBeForbid() {
        ((ChatActivity) getActivity()).checkIsBeForbid();
    }

    /**
     * 轮播空闲时才重新获取醒目消息
     */
    @Override
    protected void getAttentionMsg() {
        ChatActivity activity = (ChatActivity) getActivity();
        // The refetch is skipped when the fragment is detached, when attentionMsg is not positive,
        // or while groupAttentionMsg is visible. attentionMsg is also passed on to the presenter
        // request.
        if (activity != null && activity.attentionMsg > 0 && activity.groupAttentionMsg.getVisibility() != View.VISIBLE) {
            activity.mPresenter.getAttentionMsg(toChatUsername, activity.attentionMsg);
        }
    }

    @Override
    protected void onAttentionMsgSent(String id) {
        ChatActivity activity = (ChatActivity) getActivity();
        if (activity != null) {
            // Passes the sent message's id to the host. Nothing happens when the fragment is
            // detached.
            activity.releasMyAttentionMsg(id);
        }
    }
}
