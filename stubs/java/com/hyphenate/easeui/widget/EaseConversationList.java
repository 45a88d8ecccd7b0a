// Stand-in for the Hyphenate EaseUI kit's EaseConversationList: a ListView of conversations (avatar, name,
// unread count, last message, time); the helper may replace the last-message line.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EaseConversationList extends ListView {
    private List<EMConversation> conversations = new ArrayList<>();
    private EaseConversationListHelper conversationListHelper;
    private final ConversationAdapter adapter = new ConversationAdapter();

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EMConversation> conversationList) {
        conversations = conversationList;
        setAdapter(adapter);
    }

    /** The conversation at position (header rows not counted). */
    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void setConversationListHelper(EaseConversationListHelper helper) {
        conversationListHelper = helper;
        refresh();
    }

    public interface EaseConversationListHelper {
        /** Text for the second line, or null for the message digest. */
        String onSetItemSecondaryText(EMMessage lastMessage);
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.ease_row_conversation, parent, false);
            }
            EMConversation conversation = conversations.get(position);
            String id = conversation.getUserName();
            ImageView avatar = (ImageView) convertView.findViewById(R.id.ease_avatar);
            TextView name = (TextView) convertView.findViewById(R.id.ease_name);
            if (conversation.isGroup()) {
                EaseUserUtils.showGroup(getContext(), id, avatar, name);
            } else {
                EaseUserUtils.showUser(getContext(), id, avatar, name);
            }
            TextView unread = (TextView) convertView.findViewById(R.id.ease_unread_msg_number);
            int count = conversation.getUnreadMsgCount();
            unread.setText(String.valueOf(count));
            unread.setVisibility(count > 0 ? VISIBLE : GONE);
            // A failed last message gets no state icon in this stub, unlike EaseUI's conversation
            // row.
            EMMessage last = conversation.getLastMessage();
            TextView message = (TextView) convertView.findViewById(R.id.ease_message);
            TextView time = (TextView) convertView.findViewById(R.id.ease_time);
            if (last == null) {
                message.setText("");
                time.setText("");
                return convertView;
            }
            String text = conversationListHelper == null ? null : conversationListHelper.onSetItemSecondaryText(last);
            if (text == null) {
                text = EaseCommonUtils.getMessageDigest(last, getContext());
            }
            if (conversation.isGroup() && EaseAtMessageHelper.get().hasAtMeMsg(id)) {
                text = "[有人@我]" + text;
            }
            message.setText(EaseSmileUtils.getSmiledText(getContext(), text));
            // A fixed month-day and time pattern is used here, while EaseUI formats this time with
            // its relative timestamp helper.
            time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(last.getMsgTime())));
            return convertView;
        }
    }
}
