/*
 * Mutable bean for one reward record, holding the names and phones of two users as plain strings.
 */
package com.dorromex.nearfriend.entity;

/**
 * 打赏记录
 */
public class RewardEntity {
    /**
     * The unprefixed fields describe one user with nickname, name and phone. The reward_ prefixed
     * pair below describes the other user with name and phone only, and no nickname.
     */
    private String user_nick_name;
    private String user_name;
    /**
     * Phones are strings, so formatting such as leading zeros is kept as received.
     */
    private String user_phone;
    private String reward_user_name;
    private String reward_user_phone;

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getReward_user_name() {
        return reward_user_name;
    }

    public void setReward_user_name(String reward_user_name) {
        this.reward_user_name = reward_user_name;
    }

    public String getReward_user_phone() {
        return reward_user_phone;
    }

    public void setReward_user_phone(String reward_user_phone) {
        this.reward_user_phone = reward_user_phone;
    }
}
