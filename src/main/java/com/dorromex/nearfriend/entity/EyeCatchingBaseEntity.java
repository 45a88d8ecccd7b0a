/*
 * Response wrapper: a msg string and a result list of ResultBean items. Each item holds an id,
 * message, image text, poster fields and creation time. Only ResultBean is Serializable, so a
 * single item can be stored or passed on as a whole while the wrapper cannot.
 */
package com.dorromex.nearfriend.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 醒目消息列表（get_light）；imgurl 为图片地址的 JSON 数组文本
 */
public class EyeCatchingBaseEntity {
    private String msg;
    /**
     * Null until setResult is called; nothing here replaces a null with an empty list.
     */
    private List<ResultBean> result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Serializable with String fields only, so every field serialises without extra handling.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String message;
        /**
         * One String, not a list; callers must parse it to get the individual addresses.
         */
        private String imgurl;
        private String user_id;
        private String user_nick_name;
        private String user_logo_thumb;
        /**
         * Kept as the raw string; no date parsing happens here.
         */
        private String create_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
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

        public String getUser_logo_thumb() {
            return user_logo_thumb;
        }

        public void setUser_logo_thumb(String user_logo_thumb) {
            this.user_logo_thumb = user_logo_thumb;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
