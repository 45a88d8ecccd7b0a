/*
 * Serializable image record with an id, an image address, two avatar addresses and a bendi flag.
 */
package com.dorromex.nearfriend.entity;

import java.io.Serializable;

/**
 * 图片：updateAvatar 返回头像；查看大图时 img_url 为地址，bendi 为 1 表示本地文件
 */
public class PhotoEntity implements Serializable {
    /**
     * Public int with no accessors, so callers read and write it directly. It defaults to 0 and is
     * serialized along with the private fields.
     */
    public int bendi;
    private String id;
    private String img_url;
    private String user_logo;
    private String user_logo_thumb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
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
}
