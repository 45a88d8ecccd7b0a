// Stand-in for the Hyphenate EaseUI kit's EaseChatMessageList: the messages of one conversation, oldest first,
// one row each (avatar, nick, text digest), own messages aligned right.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends ListView {
    private String conversationId;
    private MessageListItemClickListener itemClickListener;
    private List<EMMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    public void init(String conversationId, MessageListItemClickListener listener) {
        this.conversationId = conversationId;
        this.itemClickListener = listener;
        refresh();
    }

    public void refresh() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        adapter.notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        refresh();
        setSelection(messages.size() - 1);
    }

    public interface MessageListItemClickListener {
        void onAvatarClick(String username);

        void onAvatarLongClick(String username);
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Every message type gets this one row with its text digest, so an image or voice message
         * shows only a bracketed label. EaseUI instead gives image, voice, video, location and
         * file messages their own row views, and marks a failed send with a resend icon rather
         * than a text prefix.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.ease_row_message, parent, false);
            }
            final EMMessage message = messages.get(position);
            final String from = message.getFrom();
            ((LinearLayout) convertView).setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.RIGHT : Gravity.LEFT);
            ImageView avatar = (ImageView) convertView.findViewById(R.id.ease_iv_userhead);
            EaseUserUtils.showUser(getContext(), from, avatar, (TextView) convertView.findViewById(R.id.ease_tv_userid));
            String text = EaseCommonUtils.getMessageDigest(message, getContext());
            if (message.status() == EMMessage.Status.FAIL) {
                text = "(发送失败) " + text;
            }
            ((TextView) convertView.findViewById(R.id.ease_tv_chatcontent)).setText(EaseSmileUtils.getSmiledText(getContext(), text));
            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onAvatarClick(from);
                    }
                }
            });
            avatar.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onAvatarLongClick(from);
                    }
                    return true;
                }
            });
            return convertView;
        }
    }
}
