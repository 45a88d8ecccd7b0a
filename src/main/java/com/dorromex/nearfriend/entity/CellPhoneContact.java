/*
 * Mutable bean for one contact, with nine string fields and plain getters and setters. Nothing is
 * derived or checked here, so every field stays null until a caller sets it. The user fields stay
 * null for any contact the caller doesn't fill them in for.
 */
package com.dorromex.nearfriend.entity;

/**
 * 手机通讯录联系人；userId 之后的字段来自服务端匹配到的用户，sortLetters 为拼音首字母
 */
public class CellPhoneContact {
    private String name;
    private String phone;
    private String userId;
    private String userNickName;
    private String echatName;
    private String userLogo;
    private String userBigLogo;
    /**
     * A String, not a boolean or enum; nothing here limits which values it holds.
     */
    private String userAddState;
    /**
     * Only stored here; nothing in this class computes it from the name.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getEchatName() {
        return echatName;
    }

    public void setEchatName(String echatName) {
        this.echatName = echatName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserBigLogo() {
        return userBigLogo;
    }

    public void setUserBigLogo(String userBigLogo) {
        this.userBigLogo = userBigLogo;
    }

    public String getUserAddState() {
        return userAddState;
    }

    public void setUserAddState(String userAddState) {
        this.userAddState = userAddState;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
