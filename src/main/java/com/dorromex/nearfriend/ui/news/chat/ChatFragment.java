package com.dorromex.nearfriend.ui.news.chat;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.List;

/**
 * ChatActivity 的聊天窗。消息经 ChatActivity(SendMsgListener) 做违禁词、同城群扣费后再发送;
 * 被禁言时拒绝发送。同城/同行群可发醒目消息,并在顶部轮播。
 */
public class ChatFragment extends EaseChatFragment {
    boolean hasResumed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        ((ViewGroup) view.findViewById(R.id.chat_content)).addView(super.onCreateView(inflater, container, savedInstanceState));
        return view;
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        final ChatActivity activity = (ChatActivity) getActivity();
        if (chatType == EaseConstant.CHATTYPE_GROUP && activity.attentionMsg > 0) {
            View sendView = getView().findViewById(R.id.tv_attention_send);
            sendView.setVisibility(View.VISIBLE);
            sendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.showTipDialog();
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
            ((ChatActivity) getActivity()).checkIsBeForbid();
        }
        hasResumed = true;
    }

    /**
     * 轮播空闲时才重新获取醒目消息
     */
    void getAttentionMsg() {
        ChatActivity activity = (ChatActivity) getActivity();
        if (activity != null && activity.attentionMsg > 0 && activity.groupAttentionMsg.getVisibility() != View.VISIBLE) {
            activity.mPresenter.getAttentionMsg(toChatUsername, activity.attentionMsg);
        }
    }

    @Override
    protected void sendTextMessage(String content) {
        // 被禁言时不交给 ChatActivity,免得同城群先扣费
        if (isBlackFriend) {
            ToastUtil.showToast("您已被禁言");
            ((ChatActivity) getActivity()).checkIsBeForbid();
            return;
        }
        super.sendTextMessage(content);
    }

    @Override
    public void sendMessage(EMMessage message) {
        super.sendMessage(message);
        if (message != null && !isBlackFriend && "醒目".equals(message.getStringAttribute("action", null))) {
            ChatActivity activity = (ChatActivity) getActivity();
            if (activity != null) {
                activity.releasMyAttentionMsg(message.getStringAttribute("id", null));
            }
            getAttentionMsg();
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        super.onMessageReceived(messages);
        for (EMMessage message : messages) {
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
