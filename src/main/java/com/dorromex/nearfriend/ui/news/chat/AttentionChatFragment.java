/*
 * Adds the prominent-message flow on top of the EaseUI chat fragment and leaves five hooks for
 * subclasses. setUpView shows the send entry and loads messages only when canSendAttention allows
 * it. onResume re-checks the forbid state when the user returns to the screen. The send and
 * receive overrides call onAttentionMsgSent and getAttentionMsg when a message's action attribute
 * matches the marker.
 */
package com.dorromex.nearfriend.ui.news.chat;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.List;

/**
 * 可发醒目消息的聊天窗：消息区外包一层 fragment_chat；被禁言时拒绝发送，从其他界面返回时重新查询禁言；
 * 醒目消息发出或收到后重新获取，由宿主界面在顶部轮播
 */
public abstract class AttentionChatFragment extends EaseChatFragment {
    /**
     * This flag stays false until the first onResume. As a result, checkIsBeForbid is skipped on
     * the initial display and runs only on later resumes.
     */
    boolean hasResumed;

    /**
     * 是否显示“发醒目消息”入口
     */
    protected abstract boolean canSendAttention();

    protected abstract void showTipDialog();

    protected abstract void checkIsBeForbid();

    protected abstract void getAttentionMsg();

    /**
     * 自己的醒目消息已发出，id 为其消息属性 "id"
     */
    protected abstract void onAttentionMsgSent(String id);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so that the container attaches the returned wrapper. The parent
        // fragment's own view is placed inside chat_content.
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        ((ViewGroup) view.findViewById(R.id.chat_content)).addView(super.onCreateView(inflater, container, savedInstanceState));
        return view;
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        if (canSendAttention()) {
            // getView returns the wrapper from onCreateView, which is why tv_attention_send is
            // found in fragment_chat.
            View sendView = getView().findViewById(R.id.tv_attention_send);
            sendView.setVisibility(View.VISIBLE);
            sendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog();
                }
            });
            getAttentionMsg();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从其他界面返回时重新查询是否被禁言
        if (hasResumed) {
            checkIsBeForbid();
        }
        hasResumed = true;
    }

    @Override
    protected void sendTextMessage(String content) {
        // 被禁言时不交给宿主界面,免得同城群先扣费
        if (isBlackFriend) {
            // While blocked, the text is dropped: super is never called, a toast is shown and the
            // forbid state is queried again.
            ToastUtil.showToast("您已被禁言");
            checkIsBeForbid();
            return;
        }
        super.sendTextMessage(content);
    }

    @Override
    public void sendMessage(EMMessage message) {
        super.sendMessage(message);
        // super runs first. A missing action attribute gives null, which never equals the marker,
        // so ordinary messages skip this block. While isBlackFriend is set, nothing is reported.
        if (message != null && !isBlackFriend && "醒目".equals(message.getStringAttribute("action", null))) {
            onAttentionMsgSent(message.getStringAttribute("id", null));
            getAttentionMsg();
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        super.onMessageReceived(messages);
        for (EMMessage message : messages) {
            // Only messages sent to this conversation count, and break stops at the first match,
            // so a batch causes at most one refetch. The refetch is posted to the UI thread and is
            // skipped when the fragment is detached.
            if (toChatUsername.equals(message.getTo()) && "醒目".equals(message.getStringAttribute("action", null))) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getAttentionMsg();
                        }
                    });
                }
                break;
            }
        }
    }
}
