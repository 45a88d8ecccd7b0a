/*
 * Serializable holder for a single keyword string, set and read through one setter and getter.
 */
package com.dorromex.nearfriend.entity;

import java.io.Serializable;

/**
 * 关键词提醒，列表缓存于 ACache "jinyoukeywords"
 */
public class KeyWoreEntity implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
