/*
 * Mutable bean for one board post: the post id, the author's id, nickname and two logo addresses,
 * the message text, and a list of CommentEntity replies. All ids are strings and nothing is parsed
 * or checked.
 */
package com.dorromex.nearfriend.entity;

import java.util.List;

/**
 * 留言板留言及其评论
 */
public class MsgBoradEntity {
    private String id;
    private String user_id;
    private String user_nick_name;
    private String user_logo;
    private String user_logo_thumb;
    private String message;
    /**
     * The setter keeps the caller's list reference and the getter hands back that same list, so
     * changes through either side are shared. It is null until set.
     */
    private List<CommentEntity> comment_message;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public void setUser_logo_thumb(String user_logo_thumb) {
        this.user_logo_thumb = user_logo_thumb;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public List<CommentEntity> getComment_message() {
        return comment_message;
    }

    public void setComment_message(List<CommentEntity> comment_message) {
        this.comment_message = comment_message;
    }
}
