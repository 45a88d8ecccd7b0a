package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMLocationMessageBody;

/**
 * 自定义的位置信息
 */
public class CusEMCusMessage extends EMLocationMessageBody {
    private String content;//事件的内容
    private String avatarString;//头像

    /**
     * Both constructors pass address, latitude and longitude to the location body. The five-argument
     * one also keeps content and avatarString.
     */
    public CusEMCusMessage(double latitude, double longitude, String address, String content, String avatarString) {
        super(address, latitude, longitude);
        this.content = content;
        this.avatarString = avatarString;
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
