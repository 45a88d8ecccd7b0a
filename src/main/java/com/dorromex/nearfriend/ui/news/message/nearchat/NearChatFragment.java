package com.dorromex.nearfriend.ui.news.message.nearchat;

import android.os.Bundle;
import android.os.Handler;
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
 * 附近聊天室("jinyou")的聊天窗。消息经 NearChatActivity 检查违禁词并上传服务器副本;
 * 被禁言时拒绝发送。可发醒目消息,并在顶部轮播。
 */
public class NearChatFragment extends EaseChatFragment {
    boolean hasResumed;
    Handler handler = new Handler();

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // 附近聊天室按群聊收发
        chatType = EaseConstant.CHATTYPE_GROUP;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        ((ViewGroup) view.findViewById(R.id.chat_content)).addView(super.onCreateView(inflater, container, savedInstanceState));
        return view;
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        View sendView = getView().findViewById(R.id.tv_attention_send);
        sendView.setVisibility(View.VISIBLE);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NearChatActivity) getActivity()).showTipDialog();
            }
        });
        getAttentionMsg();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasResumed) {
            ((NearChatActivity) getActivity()).checkIsBeForbid();
        }
        hasResumed = true;
    }

    void getAttentionMsg() {
        NearChatActivity activity = (NearChatActivity) getActivity();
        if (activity != null && activity.groupAttentionMsg.getVisibility() != View.VISIBLE) {
            activity.mPresenter.getAttentionMsg(0);
        }
    }

    @Override
    protected void sendTextMessage(String content) {
        if (isBlackFriend) {
            ToastUtil.showToast("您已被禁言");
            ((NearChatActivity) getActivity()).checkIsBeForbid();
            return;
        }
        super.sendTextMessage(content);
    }

    @Override
    public void sendMessage(EMMessage message) {
        super.sendMessage(message);
        if (message != null && !isBlackFriend && "醒目".equals(message.getStringAttribute("action", null))) {
            final NearChatPresenter presenter = ((NearChatActivity) getActivity()).mPresenter;
            final String id = message.getStringAttribute("id", null);
            //60s 后释放醒目消息
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.releaseAttentionMsg(id);
                }
            }, 60000);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((NearChatActivity) getActivity()).mPresenter.leaveNearChat();
    }
}
