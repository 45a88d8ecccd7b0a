/*
 * Wraps a single group_emchat_id String in a serializable bean; it reads null until set.
 */
package com.dorromex.nearfriend.entity;

import java.io.Serializable;

public class GroupMsgObtainEntity implements Serializable {
    private String group_emchat_id;

    public String getGroup_emchat_id() {
        return group_emchat_id;
    }

    public void setGroup_emchat_id(String group_emchat_id) {
        this.group_emchat_id = group_emchat_id;
    }
}
