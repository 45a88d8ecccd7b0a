/*
 * Pairs an int named difShowFragment with one FriendGroupEntity. Both fields stay public and can
 * be changed after construction.
 */
package com.dorromex.nearfriend.meventbus;

import com.dorromex.nearfriend.entity.FriendGroupEntity;

/**
 * 朋友圈动态互动
 */

public class DynamicActionEvent {
    public int difShowFragment;
    public FriendGroupEntity friendGroupEntity;

    public DynamicActionEvent(int difShowFragment, FriendGroupEntity friendGroupEntity) {
        this.difShowFragment = difShowFragment;
        this.friendGroupEntity = friendGroupEntity;
    }
}
