/*
 * Mutable bean for one pushed notice: its history id, title, body content and creation time, all
 * strings with no parsing.
 */
package com.dorromex.nearfriend.entity;

/**
 * 系统推送消息
 */
public class PushMsg {
    private String push_history_id;
    private String title;
    private String content;
    /**
     * create_time is an unparsed string. Any sorting or date display must convert it first, since
     * string order need not match time order.
     */
    private String create_time;

    public String getPush_history_id() {
        return push_history_id;
    }

    public void setPush_history_id(String push_history_id) {
        this.push_history_id = push_history_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
