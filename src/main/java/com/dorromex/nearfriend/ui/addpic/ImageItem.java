/*
 * Serializable picture record with two sets of fields: public ones for a locally picked image and
 * its selection state, and a private id and URL with accessors for an image from the server album.
 */
package com.dorromex.nearfriend.ui.addpic;

import java.io.Serializable;

/**
 * 一张图片：本地选的图用 imageId/thumbnailPath/sourcePath，服务器相册的图用 id/community_image_url
 */
public class ImageItem implements Serializable {
    public String imageId;
    public String thumbnailPath;
    public String sourcePath;
    public boolean isSelected = false;

    private String id;
    private String community_image_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunity_image_url() {
        return community_image_url;
    }

    public void setCommunity_image_url(String community_image_url) {
        this.community_image_url = community_image_url;
    }
}
