package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMLocationMessageBody;

/**
 * 自定义的位置信息
 */
public class CusEMCusMessage extends EMLocationMessageBody {
    private String content;//事件的内容
    private String avatarString;//头像

    /**
     * Both constructors pass only address, latitude and longitude to the location body. content
     * and avatarString are held only through their setters.
     */
    public CusEMCusMessage(double latitude, double longitude, String address, String content, String avatarString) {
        super(address, latitude, longitude);
    }

    public CusEMCusMessage(String address, double latitude, double longitude) {
        super(address, latitude, longitude);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatarString() {
        return avatarString;
    }

    public void setAvatarString(String avatarString) {
        this.avatarString = avatarString;
    }
}
