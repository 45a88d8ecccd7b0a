/*
 * Holds two independent Strings, startPicture and loginBgPicture, read and written through plain
 * accessors and null until set. Unlike the nearby entities, it does not implement Serializable.
 */
package com.dorromex.nearfriend.entity;

public class StartPictureEntity {
    private String startPicture;

    private String loginBgPicture;
    public String getStartPicture() {
        return startPicture;
    }

    public void setStartPicture(String startPicture) {
        this.startPicture = startPicture;
    }

    public String getLoginBgPicture() {
        return loginBgPicture;
    }

    public void setLoginBgPicture(String loginBgPicture) {
        this.loginBgPicture = loginBgPicture;
    }
}
