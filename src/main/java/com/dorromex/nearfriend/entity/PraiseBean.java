/*
 * Serializable bean for one like on a post: the like record's id plus the liking user's id,
 * nickname, name, phone and thumbnail address. Each is a plain string set and read through
 * accessors with no checks.
 */
package com.dorromex.nearfriend.entity;

import java.io.Serializable;

/**
 * 动态的点赞人
 */
public class PraiseBean implements Serializable {
    /**
     * Two separate ids are kept, community_like_id and user_id, and neither is derived from the
     * other here.
     */
    private String community_like_id;
    private String user_id;
    private String user_nick_name;
    private String user_name;
    /**
     * The phone is stored as a string, so leading zeros and plus signs survive unchanged.
     */
    private String user_phone;
    private String user_logo_thumb;

    public String getCommunity_like_id() {
        return community_like_id;
    }

    public void setCommunity_like_id(String community_like_id) {
        this.community_like_id = community_like_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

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

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public void setUser_logo_thumb(String user_logo_thumb) {
        this.user_logo_thumb = user_logo_thumb;
    }
}
