// Stand-in for the Hyphenate chat SDK's EMConversation: one user's in-memory message list with a peer or group.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMConversation {
    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new CopyOnWriteArrayList<>();

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    void add(EMMessage message) {
        messages.add(message);
    }

    /** The peer's user name for a single chat, the group id otherwise. */
    public String getUserName() {
        return id;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    public int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : messages) {
            if (m.isUnread()) n++;
        }
        return n;
    }

    public void markAllMessagesAsRead() {
        for (EMMessage m : messages) m.setUnread(false);
    }

    public void markMessageAsRead(String msgId) {
        getMessage(msgId, true);
    }

    public int getAllMsgCount() {
        return messages.size();
    }

    /** All messages, oldest first. */
    public List<EMMessage> getAllMessages() {
        // Every stored message is in memory here; the real SDK returns only the messages loaded
        // into memory so far.
        return new ArrayList<>(messages);
    }

    public EMMessage getLastMessage() {
        List<EMMessage> all = getAllMessages();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public EMMessage getMessage(String msgId, boolean markAsRead) {
        for (EMMessage m : messages) {
            if (m.getMsgId().equals(msgId)) {
                if (markAsRead) m.setUnread(false);
                return m;
            }
        }
        return null;
    }

    public void removeMessage(String msgId) {
        messages.remove(getMessage(msgId, false));
    }

    public void clearAllMessages() {
        messages.clear();
    }
}
