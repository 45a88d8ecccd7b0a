// Stand-in for the Hyphenate chat SDK's EMGroupManager: groups in the process store. Changes act on the one
// shared EMGroup instance; the affected users get their EMGroupChangeListener events (queued until they log in).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EMGroupManager {
    public enum EMGroupStyle {
        EMGroupStylePrivateOnlyOwnerInvite, EMGroupStylePrivateMemberCanInvite,
        EMGroupStylePublicJoinNeedApproval, EMGroupStylePublicOpenJoin
    }

    public static class EMGroupOptions {
        public int maxUsers = 200;
        public EMGroupStyle style = EMGroupStyle.EMGroupStylePrivateOnlyOwnerInvite;
    }

    /** All groups by id; the ids grow with time, so this is creation order. */
    final Map<String, EMGroup> groups = new ConcurrentSkipListMap<>();
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final EMClient client;

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    private String me() throws HyphenateException {
        client.me();
        return client.getCurrentUser();
    }

    private EMGroup group(String groupId) throws HyphenateException {
        EMGroup g = groupId == null ? null : groups.get(groupId);
        if (g == null) throw EMClient.error(EMError.GROUP_INVALID_ID, "group not found: " + groupId);
        return g;
    }

    private EMGroup joined(String groupId) throws HyphenateException {
        EMGroup g = group(groupId);
        if (!g.members.contains(me())) throw EMClient.error(EMError.GROUP_NOT_JOINED, "not a member of " + groupId);
        return g;
    }

    private EMGroup owned(String groupId) throws HyphenateException {
        EMGroup g = group(groupId);
        if (!g.getOwner().equals(me())) throw EMClient.error(EMError.GROUP_PERMISSION_DENIED, "not the owner of " + groupId);
        return g;
    }

    private boolean add(EMGroup g, String user) throws HyphenateException {
        if (g.members.contains(user)) return false;
        if (g.members.size() >= g.maxUsers) throw EMClient.error(EMError.GROUP_MEMBERS_FULL, "group is full");
        return g.members.add(user);
    }

    private void tell(String user, final Consumer<EMGroupChangeListener> event) {
        if (user != null) client.notify(user, () -> listeners.forEach(event));
    }

    private void invite(EMGroup g, String inviter, String[] users, String reason) throws HyphenateException {
        String id = g.getGroupId();
        for (String user : users == null ? new String[0] : users) {
            if (user == null || !client.accounts.containsKey(user) || g.members.contains(user)) continue;
            if (!client.getOptions().isAutoAcceptGroupInvitation()) {
                tell(user, l -> l.onInvitationReceived(id, g.getGroupName(), inviter, reason));
            } else if (add(g, user)) {
                tell(user, l -> l.onAutoAcceptInvitationFromGroup(id, inviter, reason));
                tell(inviter, l -> l.onInvitationAccepted(id, user, reason));
            }
        }
    }

    private void dropConversation(String groupId) {
        if (client.getOptions().isDeleteMessagesAsExitGroup()) client.chatManager().deleteConversation(groupId, true);
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Does nothing here, because groups live only in memory; the real method loads the joined
     * groups from the local database.
     */
    public void loadAllGroups() {
    }

    /** A group the logged-in user belongs to, or null. */
    public EMGroup getGroup(String groupId) {
        EMGroup g = groupId == null ? null : groups.get(groupId);
        return g != null && g.members.contains(client.getCurrentUser()) ? g : null;
    }

    public List<EMGroup> getAllGroups() {
        List<EMGroup> list = new ArrayList<>();
        for (EMGroup g : groups.values()) {
            if (g.members.contains(client.getCurrentUser())) list.add(g);
        }
        return list;
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        me();
        return getAllGroups();
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        return group(groupId);
    }

    /** Creates a group owned by the logged-in user; members are invited (auto-accepted by default). */
    public EMGroup createGroup(String groupName, String desc, String[] members, String reason, EMGroupOptions options) throws HyphenateException {
        String me = me();
        EMGroup g = new EMGroup(EMClient.nextId(), groupName, desc, me, options != null ? options : new EMGroupOptions());
        groups.put(g.getGroupId(), g);
        invite(g, me, members, reason);
        return g;
    }

    public void addUsersToGroup(String groupId, String[] newMembers) throws HyphenateException {
        invite(owned(groupId), me(), newMembers, "");
    }

    public void inviteUser(String groupId, String[] users, String reason) throws HyphenateException {
        EMGroup g = joined(groupId);
        if (!g.getOwner().equals(me()) && !g.isAllowInvites()) {
            throw EMClient.error(EMError.GROUP_PERMISSION_DENIED, "members may not invite to " + groupId);
        }
        invite(g, me(), users, reason);
    }

    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        EMGroup g = owned(groupId);
        if (g.getOwner().equals(username)) throw EMClient.error(EMError.GROUP_PERMISSION_DENIED, "cannot remove the owner");
        if (!g.members.remove(username)) throw EMClient.error(EMError.GROUP_NOT_JOINED, username + " is not a member");
        g.blockedBy.remove(username);
        tell(username, l -> l.onUserRemoved(groupId, g.getGroupName()));
    }

    public void joinGroup(String groupId) throws HyphenateException {
        String me = me();
        EMGroup g = group(groupId);
        if (g.style == EMGroupStyle.EMGroupStylePublicJoinNeedApproval) {
            if (!g.members.contains(me)) applyJoinToGroup(groupId, "");
        } else if (g.style == EMGroupStyle.EMGroupStylePublicOpenJoin) {
            add(g, me);
        } else {
            throw EMClient.error(EMError.GROUP_PERMISSION_DENIED, "group " + groupId + " is private");
        }
    }

    public void applyJoinToGroup(String groupId, String reason) throws HyphenateException {
        String me = me();
        EMGroup g = group(groupId);
        tell(g.getOwner(), l -> l.onApplicationReceived(groupId, g.getGroupName(), me, reason));
    }

    /**
     * Runs synchronously here, so the callback fires on the caller's thread before the method
     * returns. The real async method does its work in the background.
     */
    public void asyncAcceptApplication(String username, String groupId, EMCallBack callback) {
        try {
            String me = me();
            EMGroup g = owned(groupId);
            client.account(username);
            add(g, username);
            tell(username, l -> l.onApplicationAccept(groupId, g.getGroupName(), me));
            callback.onSuccess();
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getMessage());
        }
    }

    public void declineApplication(String username, String groupId, String reason) throws HyphenateException {
        String me = me();
        EMGroup g = owned(groupId);
        client.account(username);
        tell(username, l -> l.onApplicationDeclined(groupId, g.getGroupName(), me, reason));
    }

    public EMGroup acceptInvitation(String groupId, String inviter) throws HyphenateException {
        String me = me();
        EMGroup g = group(groupId);
        if (add(g, me)) tell(inviter, l -> l.onInvitationAccepted(groupId, me, ""));
        return g;
    }

    public void declineInvitation(String groupId, String inviter, String reason) throws HyphenateException {
        String me = me();
        group(groupId);
        tell(inviter, l -> l.onInvitationDeclined(groupId, me, reason));
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        EMGroup g = joined(groupId);
        String me = me();
        if (g.getOwner().equals(me)) throw EMClient.error(EMError.GROUP_PERMISSION_DENIED, "the owner cannot leave; destroy the group");
        g.members.remove(me);
        g.blockedBy.remove(me);
        dropConversation(groupId);
    }

    public void destroyGroup(String groupId) throws HyphenateException {
        EMGroup g = owned(groupId);
        groups.remove(groupId);
        dropConversation(groupId);
        for (String member : g.members) {
            if (!member.equals(g.getOwner())) tell(member, l -> l.onGroupDestroyed(groupId, g.getGroupName()));
        }
    }

    public void changeGroupName(String groupId, String groupName) throws HyphenateException {
        owned(groupId).groupName = groupName;
    }

    public void blockGroupMessage(String groupId) throws HyphenateException {
        joined(groupId).blockedBy.add(me());
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        joined(groupId).blockedBy.remove(me());
    }
}
