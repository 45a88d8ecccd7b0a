/*
 * Groups one FriendEntity with that user's ImageItem list and a list of FriendGroupEntity items,
 * each behind a getter and setter with no validation. Unlike FriendEntity it does not implement
 * Serializable, and all three fields stay null until set.
 */
package com.dorromex.nearfriend.entity;

import com.dorromex.nearfriend.ui.addpic.ImageItem;

import java.util.List;

public class FriendGroupBase {
    private FriendEntity user_info;

    private List<ImageItem> user_photos;

    private List<FriendGroupEntity> user_community;

    public void setUser_info(FriendEntity user_info){
        this.user_info = user_info;
    }

    public FriendEntity getUser_info(){
        return user_info;
    }

    public List<ImageItem> getUser_photos() {
        return user_photos;
    }

    public void setUser_photos(List<ImageItem> user_photos) {
        this.user_photos = user_photos;
    }

    public void setUser_community(List<FriendGroupEntity> user_community){
        this.user_community = user_community;
    }

    public List<FriendGroupEntity> getUser_community(){
        return user_community;
    }
}
