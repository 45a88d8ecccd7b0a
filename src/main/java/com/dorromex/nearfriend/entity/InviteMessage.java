/*
 * Mutable bean for one invitation notice: sender, time, optional group id, name and inviter, a
 * reason, and a status from the nested enum. Every field starts null or zero and is filled through
 * setters.
 */
package com.dorromex.nearfriend.entity;

/**
 * 好友/群组邀请通知
 */
public class InviteMessage {
    private String from;
    private long time;
    private String reason;
    private String groupId;
    private String groupName;
    private String groupInviter;
    /**
     * Null until setStatus runs, since nothing here assigns a default.
     */
    private InviteMesageStatus status;

    /**
     * Six constants whose declaration order fixes each ordinal(), so inserting or reordering them
     * changes any value derived from ordinal().
     */
    public enum InviteMesageStatus {
        GROUPINVITATION, GROUPINVITATION_ACCEPTED, GROUPINVITATION_DECLINED, BEAPPLYED, BEINVITEED, BEAGREED
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupInviter(String groupInviter) {
        this.groupInviter = groupInviter;
    }

    public InviteMesageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMesageStatus status) {
        this.status = status;
    }
}
