/*
 * Mutable bean of three strings, type, share and a thumbnail address, carried as given with no
 * parsing or checks.
 */
package com.dorromex.nearfriend.entity;

/**
 * 分享卡片内容
 */
public class LocationEntity {
    /**
     * type is a free string, and this class defines no set of allowed values.
     */
    private String type;
    private String share;
    private String user_logo_thumb;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public void setUser_logo_thumb(String user_logo_thumb) {
        this.user_logo_thumb = user_logo_thumb;
    }
}
