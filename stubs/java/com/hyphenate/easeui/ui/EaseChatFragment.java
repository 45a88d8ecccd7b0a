// Stand-in for the Hyphenate EaseUI kit's EaseChatFragment (app's fork): the message list of one conversation
// and a text input. Built messages go to the host's SendMsgListener, which calls sendMessage(); without a
// listener they are sent at once through EMClient's chat manager.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;

import java.util.List;

public class EaseChatFragment extends EaseBaseFragment implements EMMessageListener {
    protected int chatType = EaseConstant.CHATTYPE_SINGLE;
    protected String toChatUsername;
    protected EMConversation conversation;
    protected EaseChatMessageList messageList;
    public EaseChatInputMenu inputMenu;
    /** Set while the current user is barred from sending (argument "isBlackFriend", then the host's check). */
    public boolean isBlackFriend;
    protected SendMsgListener sendMsgListener;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            chatType = args.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
            toChatUsername = args.getString(EaseConstant.EXTRA_USER_ID);
            isBlackFriend = args.getBoolean("isBlackFriend", false);
        }
    }

    public void setSendMsgListener(SendMsgListener sendMsgListener) {
        this.sendMsgListener = sendMsgListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    protected void initView() {
        messageList = (EaseChatMessageList) getView().findViewById(R.id.ease_message_list);
        inputMenu = (EaseChatInputMenu) getView().findViewById(R.id.ease_input_menu);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }
        });
    }

    @Override
    protected void setUpView() {
        EMConversation.EMConversationType type = chatType == EaseConstant.CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat
                : chatType == EaseConstant.CHATTYPE_CHATROOM ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        if (chatType != EaseConstant.CHATTYPE_SINGLE) {
            EaseAtMessageHelper.get().removeAtMeGroup(toChatUsername);
        }
        messageList.init(toChatUsername, new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public void onAvatarClick(String username) {
                if (sendMsgListener != null) {
                    sendMsgListener.showDetailActivity(username);
                }
            }

            @Override
            public void onAvatarLongClick(String username) {
                if (sendMsgListener != null && chatType != EaseConstant.CHATTYPE_SINGLE) {
                    sendMsgListener.sendAtMessage(username);
                }
            }
        });
        messageList.refreshSelectLast();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (EaseUI.getInstance().getNotifier() != null) {
            EaseUI.getInstance().getNotifier().reset();
        }
        if (messageList != null) {
            messageList.refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (sendMsgListener == null) sendMessage(message);
        else sendMsgListener.sendTextMessage(message, content);
    }

    protected void sendImageMessage(String imagePath) {
        EMMessage message = EMMessage.createImageSendMessage(imagePath, false, toChatUsername);
        if (sendMsgListener == null) sendMessage(message);
        else sendMsgListener.sendImageMessage(imagePath, message);
    }

    protected void sendVoiceMessage(String filePath, int length) {
        EMMessage message = EMMessage.createVoiceSendMessage(filePath, length, toChatUsername);
        if (sendMsgListener == null) sendMessage(message);
        else sendMsgListener.sendVoiceMessage(filePath, length, message);
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        EMMessage message = EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername);
        if (sendMsgListener == null) sendMessage(message);
        else sendMsgListener.sendVideoMessage(videoPath, thumbPath, videoLength, message);
    }

    protected void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        EMMessage message = EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, toChatUsername);
        if (sendMsgListener == null) sendMessage(message);
        else sendMsgListener.sendLocationMessage(latitude, longitude, locationAddress, message);
    }

    /** Sends through the chat manager with the chat type of this screen, unless the user is barred. */
    public void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (isBlackFriend) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "你已被禁言，消息发送失败", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (message.getTo() == null) {
            message.setTo(toChatUsername);
        }
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        if (messageList != null) {
            messageList.refreshSelectLast();
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        boolean mine = false;
        for (EMMessage message : messages) {
            String id = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
            if (id != null && id.equals(toChatUsername)) {
                mine = true;
                if (conversation != null) {
                    conversation.markMessageAsRead(message.getMsgId());
                }
            }
        }
        FragmentActivity activity = getActivity();
        if (mine && activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (messageList != null) {
                        messageList.refreshSelectLast();
                    }
                }
            });
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    /**
     * This stub ignores read acks, delivery acks and message changes, while EaseUI's chat fragment
     * refreshes its message list on them.
     */
    @Override
    public void onMessageReadAckReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }

    /** The host receives each built message instead of it being sent; it calls sendMessage() to send. */
    public interface SendMsgListener {
        void sendTextMessage(EMMessage message, String content);

        void sendImageMessage(String imagePath, EMMessage message);

        void sendVoiceMessage(String filePath, int length, EMMessage message);

        void sendVideoMessage(String videoPath, String thumbPath, int videoLength, EMMessage message);

        void sendLocationMessage(double latitude, double longitude, String locationAddress, EMMessage message);

        void showDetailActivity(String username);

        void sendAtMessage(String username);
    }
}
