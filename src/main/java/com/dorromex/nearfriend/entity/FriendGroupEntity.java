/*
 * Carries the data of one feed post as a serializable bean: its text and media links, author
 * profile fields, location, counters and the nested praise and comment lists. No method computes
 * anything. Each getter returns its field and each setter overwrites it, so values come back
 * exactly as supplied. An unset field reads null, or 0 for the int fields code and like_count. The
 * public constants give fixed int and String values, but no setter checks that a stored value is
 * one of them.
 */
package com.dorromex.nearfriend.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no serialVersionUID, so the stream id is computed from the class shape;
 * adding, removing or retyping a member stops previously serialized instances from being read
 * back. The PraiseBean and CommentEntity objects held in like and comment must also be
 * serializable for a non-empty list to be written.
 */
public class FriendGroupEntity implements Serializable {
    /**所有人可见*/
    public static final int ALL_LOOK = 0;
    /**朋友可见*/
    public static final int FRIEND_LOOK = 1;
    /**未点赞*/
    public static final String NOTPRAISED = "0";
    /**已点赞*/
    public static final String PRAISED = "1";
    /**动态评论code*/
    public static final int CODE_COMMENT = 1;
    /**动态点赞code*/
    public static final int CODE_PRAISE = 2;
    /**动态回复code*/
    public static final int CODE_REPLY = 3;
    /**动态留言code*/
    public static final int CODE_MSGBOARD = 4;
    /**动态留言回复code*/
    public static final int CODE_MSGBOARD_REPLAY = 5;
    /**动态留言回复code*/
    public static final int CODE_MSGBOARD_REPLAY_OTHER_MSGBOARD = 6;

    /**有文字没图没视频*/
    public static final String TYPE_TXT_ONLY ="0";
    /**有文字有图*/
    public static final String TYPE_TXT_IMG ="1";
    /**有文字有视频*/
    public static final String TYPE_TXT_VIDEO ="2";
    /**动态消息留言中提到我的消息标识这是别人评论的我的动态*/
    public static final String BOARD_OHTER ="2";
    /**动态消息留言中提到我的消息标识这是别人留言回复自己的动态*/
    public static final String BOARD_ME ="1";

    /**评论点赞回复数据*/
    private String comment_praise_reply_id;

    /**
     * An int, so it reads 0 until setCode runs, and none of the CODE_ constants, which run from 1
     * to 6, is 0.
     */
    private int code;
    /**动态序号*/
    private String community_id;
    /**用户序号*/
    private String user_id;
    /**创建时间*/
    private String create_time;
    /**发说说类型*/
    private String community_type;
    /**朋友可见或者所有人可见*/
    private String community_look_state;
    /**内容*/
    private String community_content;
    /**地址*/
    private String community_address;
    /**发表状态手机类型*/
    private String community_phone_type;
    /**上次查看动态时间*/
    private String community_lastread_time;
    /**视频地址*/
    private String community_video_url;
    /**用户名*/
    private String user_nick_name;
    /**头像*/
    private String user_logo;
    /**头像缩略图*/
    private String user_logo_thumb;
    /**用户姓名*/
    private String user_name;
    /**用户手机号码*/
    private String user_phone;
    /**评论数*/
    private String comment_count;
    /**查看状态*/
    private String look_state;
    /**0、文字 1、图片 2、视频*/
    private String state;

    /**经度*/
    private String lng;
    /**纬度*/
    private String lat;

    /**
     * Kept apart from lng and lat; nothing here derives it from them, so it holds only the text
     * last passed to setDistance.
     */
    private String distance;

    /**打赏金额*/
    private String money;
    /**是否已打赏*/
    private String is_reward;
    /**扩展url*/
    private String community_oss_url;
    /**视频缩略图*/
    private String community_video_thumb;
    /**图片*/
    private String community_image_url;


    /**
     * Like create_time, a plain String that no accessor parses, formats or compares.
     */
    private String add_time;
    /**签名*/
    private String sign;
    /**动态点赞数*/
    private int like_count;
    /**点赞列表*/
    private List<PraiseBean> like;
    /**評論列表*/
    private List<CommentEntity> comment;
    /**红包数量*/
    private String red_count;
    /**图片地址（120*120）*/
    private String images_120_120;
    /**图片地址*/
    private String images;
    /**动态评论点赞回复留言留言回复id*/
    public String getComment_praise_reply_id() {
        return comment_praise_reply_id;
    }
    public void setComment_praise_reply_id(String comment_praise_reply_id) {
        this.comment_praise_reply_id = comment_praise_reply_id;
    }
    /**评论内容*/
    private String comment_content;
    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getIs_reward() {
        return is_reward;
    }

    public void setIs_reward(String is_reward) {
        this.is_reward = is_reward;
    }

    /**
     * Coordinates are Strings, so any distance math must parse them first; Double.parseDouble
     * throws NullPointerException on a null lng and NumberFormatException on non-numeric text.
     */
    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCommunity_type() {
        return community_type;
    }

    public void setCommunity_type(String community_type) {
        this.community_type = community_type;
    }

    /**
     * Returns text, while ALL_LOOK and FRIEND_LOOK are the ints 0 and 1, so a comparison needs a
     * conversion: Integer.parseInt("1") gives 1, equal to FRIEND_LOOK, while a null value makes
     * parseInt throw.
     */
    public String getCommunity_look_state() {
        return community_look_state;
    }

    public void setCommunity_look_state(String community_look_state) {
        this.community_look_state = community_look_state;
    }

    public String getCommunity_content() {
        return community_content;
    }

    public void setCommunity_content(String community_content) {
        this.community_content = community_content;
    }

    public String getCommunity_address() {
        return community_address;
    }

    public void setCommunity_address(String community_address) {
        this.community_address = community_address;
    }

    public String getCommunity_phone_type() {
        return community_phone_type;
    }

    public void setCommunity_phone_type(String community_phone_type) {
        this.community_phone_type = community_phone_type;
    }

    public String getCommunity_lastread_time() {
        return community_lastread_time;
    }

    public void setCommunity_lastread_time(String community_lastread_time) {
        this.community_lastread_time = community_lastread_time;
    }

    public String getCommunity_video_url() {
        return community_video_url;
    }

    public void setCommunity_video_url(String community_video_url) {
        this.community_video_url = community_video_url;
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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    /**
     * The comment count is a String while like_count is an int, so it reads null rather than 0
     * when unset and must be parsed before arithmetic. It is also not derived from the size of the
     * comment list.
     */
    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Defaults to 0 and is independent of the like list: setLike does not change it and
     * setLike_count does not touch the list, so the two can disagree.
     */
    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getRed_count() {
        return red_count;
    }

    public void setRed_count(String red_count) {
        this.red_count = red_count;
    }

    public String getImages_120_120() {
        return images_120_120;
    }

    public void setImages_120_120(String images_120_120) {
        this.images_120_120 = images_120_120;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller adding or removing entries changes
     * this entity; it is null until setComment is called.
     */
    public List<CommentEntity> getComment() {
        return comment;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up through
     * getComment.
     */
    public void setComment(List<CommentEntity> comment) {
        this.comment = comment;
    }

    /**
     * Same sharing rule as getComment: the PraiseBean list comes back as stored, and it is null
     * before setLike.
     */
    public List<PraiseBean> getLike() {
        return like;
    }

    public void setLike(List<PraiseBean> like) {
        this.like = like;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getCode() {
        return code;
    }

    /**
     * Accepts any int without a range check; among the CODE_ constants, 5 and 6 both concern
     * message-board replies and differ only by number.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getCommunity_image_url() {
        return community_image_url;
    }

    public void setCommunity_image_url(String community_image_url) {
        this.community_image_url = community_image_url;
    }

    /**
     * The values 0, 1 and 2 in this field's comment equal the strings of TYPE_TXT_ONLY,
     * TYPE_TXT_IMG and TYPE_TXT_VIDEO. BOARD_ME and BOARD_OHTER reuse "1" and "2", so a raw value
     * alone does not show which constant group was meant.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getCommunity_oss_url() {
        return community_oss_url;
    }

    public void setCommunity_oss_url(String community_oss_url) {
        this.community_oss_url = community_oss_url;
    }

    public String getCommunity_video_thumb() {
        return community_video_thumb;
    }

    public void setCommunity_video_thumb(String community_video_thumb) {
        this.community_video_thumb = community_video_thumb;
    }

    public String getLook_state() {
        return look_state;
    }

    /**
     * look_state is kept apart from community_look_state; setting one leaves the other as it was.
     */
    public void setLook_state(String look_state) {
        this.look_state = look_state;
    }
}
