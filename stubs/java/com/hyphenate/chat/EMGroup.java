// Stand-in for the Hyphenate chat SDK's EMGroup: one shared instance per group in the process store.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroup {
    private final String groupId;
    volatile String groupName;
    private final String description;
    private final String owner;
    final EMGroupManager.EMGroupStyle style;
    final int maxUsers;
    final List<String> members = new CopyOnWriteArrayList<>();
    final Set<String> blockedBy = ConcurrentHashMap.newKeySet();

    EMGroup(String groupId, String groupName, String description, String owner, EMGroupManager.EMGroupOptions options) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        this.owner = owner;
        this.style = options.style;
        this.maxUsers = options.maxUsers;
        members.add(owner);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }

    /** User names of all members, the owner included. */
    public List<String> getMembers() {
        return new ArrayList<>(members);
    }

    public int getAffiliationsCount() {
        return members.size();
    }

    public boolean isAllowInvites() {
        return style == EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite;
    }

    /** Whether the logged-in user blocked this group's messages. */
    public boolean isMsgBlocked() {
        String me = EMClient.getInstance().getCurrentUser();
        return me != null && blockedBy.contains(me);
    }

    @Override
    public String toString() {
        return groupName;
    }
}
