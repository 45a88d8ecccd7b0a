/*
 * Holds one group's attributes as plain strings, plus a myGroup flag, through getters and setters
 * without any checks or conversion. Coordinates, distance, times, the member limit and the invite
 * setting therefore stay text, and callers parse them themselves. Being Serializable, an instance
 * can travel through Java serialization, such as an Intent extra, as long as every field stays
 * serializable. Unset fields read as null, and myGroup reads as false.
 */
package com.hyphenate.easeui.model;

import java.io.Serializable;

/**
 * 本类用来对接环信实体
 */
public class EMGroupEntity implements Serializable {
    /**
     * Each field is returned exactly as stored, so a null from the source stays null.
     */
    private String group_id;//环信群id
    private String group_name;//群昵称
    private String group_user_limit;//环信群成员限制
    private String group_create_time;//群create时间
    private String group_modify_time;//群modify时间
    private String group_emchat_id;//群圈id
    private String group_create_user_id;//环信群创作者userid

    /**
     * The creator-id accessors sit among the field declarations, but they behave like every other
     * getter and setter.
     */
    public String getGroup_create_user_id() {
        return group_create_user_id;
    }

    public void setGroup_create_user_id(String group_create_user_id) {
        this.group_create_user_id = group_create_user_id;
    }

    private String group_emchat_owner;//环信群主
    /**
     * Longitude and latitude are kept as strings, so an empty or non-numeric value is stored
     * without any error.
     */
    private String user_lng;//创建者坐标
    private String user_lat;//创建者坐标纬度
    private String group_logo;//环信群头像logo
    private String group_type; //环信群类型
    /**
     * Distance is stored as the text it was given and is never computed from user_lng and user_lat
     * in this class.
     */
    private String distance;//距离
    /**
     * Not backed by a string like the other fields; stays false until setMyGroup is called.
     */
    private boolean myGroup;
    private String group_about;//关于
    private String group_qr_code;//群二维码
    /**
     * Stored as text rather than boolean, so callers must compare the exact string they expect.
     */
    private String group_allowinvites;//是否允许邀请
    private String group_membersonly;
    private String group_affiliations;

    /**
     * The setter overwrites the flag without checking any other field of the group.
     */
    public void setMyGroup(boolean myGroup) {
        this.myGroup = myGroup;
    }

    public boolean isMyGroup() {
        return myGroup;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getUser_lng() {
        return user_lng;
    }

    public void setUser_lng(String user_lng) {
        this.user_lng = user_lng;
    }

    public String getUser_lat() {
        return user_lat;
    }

    public void setUser_lat(String user_lat) {
        this.user_lat = user_lat;
    }

    public String getGroup_logo() {
        return group_logo;
    }

    public void setGroup_logo(String group_logo) {
        this.group_logo = group_logo;
    }

    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public String getGroup_emchat_owner() {
        return group_emchat_owner;
    }

    public void setGroup_emchat_owner(String group_emchat_owner) {
        this.group_emchat_owner = group_emchat_owner;
    }

    public String getGroup_emchat_id() {
        return group_emchat_id;
    }

    public void setGroup_emchat_id(String group_emchat_id) {
        this.group_emchat_id = group_emchat_id;
    }

    public String getGroup_user_limit() {
        return group_user_limit;
    }

    public void setGroup_user_limit(String group_user_limit) {
        this.group_user_limit = group_user_limit;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_create_time() {
        return group_create_time;
    }

    public void setGroup_create_time(String group_create_time) {
        this.group_create_time = group_create_time;
    }

    public String getGroup_about() {
        return group_about;
    }

    public void setGroup_about(String group_about) {
        this.group_about = group_about;
    }

    public String getGroup_qr_code() {
        return group_qr_code;
    }

    public void setGroup_qr_code(String group_qr_code) {
        this.group_qr_code = group_qr_code;
    }

    public String getGroup_modify_time() {
        return group_modify_time;
    }

    public void setGroup_modify_time(String group_modify_time) {
        this.group_modify_time = group_modify_time;
    }

    /**
     * The getter returns the invite flag as raw text, so a value such as "true" has to be parsed
     * by the caller.
     */
    public String getGroup_allowinvites() {
        return group_allowinvites;
    }

    public void setGroup_allowinvites(String group_allowinvites) {
        this.group_allowinvites = group_allowinvites;
    }

    public String getGroup_membersonly() {
        return group_membersonly;
    }

    public void setGroup_membersonly(String group_membersonly) {
        this.group_membersonly = group_membersonly;
    }

    public String getGroup_affiliations() {
        return group_affiliations;
    }

    public void setGroup_affiliations(String group_affiliations) {
        this.group_affiliations = group_affiliations;
    }
}
