/*
 * Plain data holder for one banner: three string fields with getters and setters, none checked or
 * derived, so each stays null until set.
 */
package com.dorromex.nearfriend.entity;

/**
 * 首页轮播图
 */
public class Banner {
    private String id;
    private String img;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
