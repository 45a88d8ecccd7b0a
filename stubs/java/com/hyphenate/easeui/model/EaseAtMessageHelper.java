// Stand-in for the Hyphenate EaseUI kit's EaseAtMessageHelper: remembers the groups where a received text
// names the current user with "@" (by chat name or by the nick from the profile provider).
package com.hyphenate.easeui.model;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EaseAtMessageHelper implements EMMessageListener {
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();

    private final Set<String> atMeGroups = ConcurrentHashMap.newKeySet();

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    public boolean hasAtMeMsg(String groupId) {
        return atMeGroups.contains(groupId);
    }

    public void removeAtMeGroup(String groupId) {
        atMeGroups.remove(groupId);
    }

    /**
     * Decides from the text alone, by "@" followed by the current user's name or nick, while the
     * kit's helper reads the message's at-list attribute instead, which also covers an "ALL"
     * entry.
     */
    public boolean isAtMeMsg(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null || message.getChatType() == EMMessage.ChatType.Chat
                || !(message.getBody() instanceof EMTextMessageBody)) {
            return false;
        }
        String text = ((EMTextMessageBody) message.getBody()).getMessage();
        if (text == null || !text.contains("@")) {
            return false;
        }
        if (text.contains("@" + me)) {
            return true;
        }
        try {
            EaseUser user = EaseUserUtils.getUserInfo(me);
            return user != null && user.getNick() != null && text.contains("@" + user.getNick());
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (isAtMeMsg(message)) {
                atMeGroups.add(message.getTo());
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }
}
