// Stand-in for the Hyphenate chat SDK's EMChatManager: the logged-in user's conversations in the process
// store. A sent message is kept in the sender's conversation and a received, unread copy goes to the peer
// (or to every other member of the group); message listeners fire when the logged-in user is a recipient.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** The app's nearby room: a group conversation every account belongs to. */
    static final String NEARBY_ROOM = "jinyou";

    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private EMClient.Account me() {
        String user = client.getCurrentUser();
        return user == null ? null : client.accounts.get(user);
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Does nothing here, because conversations live only in memory; the real method loads them
     * from the local database.
     */
    public void loadAllConversations() {
    }

    public EMConversation getConversation(String id) {
        EMClient.Account me = me();
        return me == null ? null : me.conversations.get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMClient.Account me = me();
        return me == null ? null : me.conversation(id, type, createIfNotExists);
    }

    public Map<String, EMConversation> getAllConversations() {
        EMClient.Account me = me();
        return me == null ? new HashMap<String, EMConversation>() : new HashMap<>(me.conversations);
    }

    public int getUnreadMessageCount() {
        int n = 0;
        for (EMConversation c : getAllConversations().values()) n += c.getUnreadMsgCount();
        return n;
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        EMClient.Account me = me();
        EMConversation c = me == null ? null : me.conversations.remove(id);
        if (c != null && deleteMessages) c.clearAllMessages();
        return c != null;
    }

    /** Stores a message in the logged-in user's conversation without delivering it. */
    public void saveMessage(EMMessage message) {
        EMClient.Account me = me();
        if (me == null) return;
        boolean fromPeer = message.direct() == EMMessage.Direct.RECEIVE && message.getChatType() == EMMessage.ChatType.Chat;
        me.conversation(fromPeer ? message.getFrom() : message.getTo(), typeOf(message), true).add(message);
    }

    /**
     * Runs synchronously here: the status is SUCCESS or FAIL by the time the call returns, and any
     * error code shows only as FAIL. The real SDK sends in the background.
     */
    public void sendMessage(EMMessage message) {
        String sender = client.getCurrentUser();
        EMClient.Account me = me();
        String to = message.getTo();
        if (message.getFrom() == null) message.setFrom(sender);
        if (NEARBY_ROOM.equals(to)) message.setChatType(EMMessage.ChatType.GroupChat);
        List<String> recipients = new ArrayList<>();
        int error = 0;
        if (me == null) {
            error = EMError.USER_NOT_LOGIN;
        } else if (message.getChatType() == EMMessage.ChatType.Chat) {
            EMClient.Account peer = to == null ? null : client.accounts.get(to);
            if (peer == null) error = EMError.USER_NOT_FOUND;
            else if (peer.blacklist.contains(sender) || me.blacklist.contains(to)) error = EMError.USER_PERMISSION_DENIED;
            else recipients.add(to);
        } else if (NEARBY_ROOM.equals(to)) {
            recipients.addAll(client.accounts.keySet());
        } else {
            EMGroup group = to == null ? null : client.groupManager().groups.get(to);
            if (group == null) error = EMError.GROUP_INVALID_ID;
            else if (!group.members.contains(sender)) error = EMError.GROUP_NOT_JOINED;
            else for (String member : group.members) if (!group.blockedBy.contains(member)) recipients.add(member);
        }
        recipients.remove(sender);
        boolean cmd = message.getType() == EMMessage.Type.CMD;
        message.setStatus(error == 0 ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
        if (me != null && !cmd && to != null) me.conversation(to, typeOf(message), true).add(message);
        for (String user : recipients) deliver(user, message.receivedCopy(), cmd);
    }

    private void deliver(String user, EMMessage copy, boolean cmd) {
        EMClient.Account account = client.accounts.get(user);
        if (!cmd) {
            String id = copy.getChatType() == EMMessage.ChatType.Chat ? copy.getFrom() : copy.getTo();
            account.conversation(id, typeOf(copy), true).add(copy);
        }
        client.notify(user, () -> {
            List<EMMessage> batch = Collections.singletonList(copy);
            for (EMMessageListener l : listeners) {
                if (cmd) l.onCmdMessageReceived(batch);
                else l.onMessageReceived(batch);
            }
        });
    }

    private static EMConversation.EMConversationType typeOf(EMMessage message) {
        return EMConversation.EMConversationType.valueOf(message.getChatType().name());
    }
}
