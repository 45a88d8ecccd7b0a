/*
 * Describes one user with nearly every value held as a string, each with a getter and setter.
 * Besides these values it carries choose_statue and sortLetters, which callers set and read and
 * which nothing here derives. Constants give the string flag values and int operation codes that
 * callers compare against or pass on; no method in the class checks them. Only getUser_emchat_name
 * adds logic, turning null into an empty string.
 */
package com.dorromex.nearfriend.entity;

import java.io.Serializable;
import java.util.List;

public class FriendEntity implements Serializable {

    /**
     * Text flag values. The fields they are compared with are strings, so comparisons need equals
     * rather than ==.
     */
    public static final String NOT_SEE_DYNAMIC = "1";
    public static final String TO_SEE_DYNAMIC = "0";

    /**
     * Both constants equal "1", so they match exactly the same field values.
     */
    public static final String ISFRIEND = "1";
    public static final String ISAPPLY = "1";

    /**
     * user_friend_id, friend_apply_id and to_user_id are separate ids from user_id, each with its
     * own accessors. Nothing here keeps them consistent with one another.
     */
    private String user_id;
    private String user_phone;
    private String user_nick_name;
    private String user_signature;
    private String user_logo;
    private String user_logo_thumb;
    private String user_sex;
    private String user_birthday;
    private String user_address;
    private String user_friend_id;
    private String friend_from_type;
    private String friend_apply_msg;
    private String friend_apply_time;
    /**
     * user_name, user_nick_name, friend_alias and user_realname are four independent name fields,
     * and no getter falls back from one to another.
     */
    private String user_name;
    private String friend_state;
    private String friend_alias;
    private String user_impress;
    private String constellation;// 星座
    private String age;
    private String red_count;
    private String distance;// 距离
    private String last_login_time;
    private String user_occupation;// 职业
    private String user_school;// 学校
    private String is_friend;// 判断是否好友

    /**
     * Both lists are stored and returned by reference, so a caller that changes a returned list
     * also changes this entity. Serialization succeeds only if the list object stored here is
     * itself serializable.
     */
    private List<String> photos;
    private List<String> community_image;

    private String is_black;// 判断是否在黑名单中
    private String is_apply; // 判断是否申请，1已申请
    private String user_emchat_name;// 环信ID
    private String user_hobby;// 兴趣
    private String user_realname;
    private String is_reward;// 是否悬赏用户
    private String friend_apply_id;

    private String to_user_id;
    private String no_see;
    private String no_let_see;
    private String user_type;

    /**
     * The int code groups reuse the same numbers; MOVE_TO_BLACK and NOT_SEE_PERMISSION, for
     * example, are both 1. A code has meaning only together with the operation it is passed to.
     */
    public static final int MOVE_TO_BLACK = 1;
    public static final int REMOVE_FROM_BLACK = 2;
    public final static int NOT_SEE_PERMISSION = 1;
    public final static int NOT_ALLOW_SEE_PERMISSION = 2;

    /**
     * These four codes run from 1 to 4 and overlap the codes above at 1 and 2.
     */
    public static final int CLOSE_NOT_SEE = 1;
    public static final int OPEN_NOT_SEE = 2;
    public static final int CLOSE_NOT_ALLOW_SEE = 3;
    public static final int OPEN_NOT_ALLOW_SEE = 4;
    /**
     * Defaults to false. It is an ordinary field, so it is serialized along with the rest of the
     * entity.
     */
    private boolean choose_statue;

    public boolean isChoose_statue() {
        return choose_statue;
    }

    public void setChoose_statue(boolean choose_statue) {
        this.choose_statue = choose_statue;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    /**
     * no_see and no_let_see are kept as strings, and nothing here converts them to the int
     * constants above.
     */
    public void setNo_see(String no_see) {
        this.no_see = no_see;
    }

    public String getNo_see() {
        return no_see;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getNo_let_see() {
        return no_let_see;
    }

    public void setNo_let_see(String no_let_see) {
        this.no_let_see = no_let_see;
    }

    public String getIs_reward() {
        return is_reward;
    }

    public void setIs_reward(String is_reward) {
        this.is_reward = is_reward;
    }

    public String getFriend_apply_id() {
        return friend_apply_id;
    }

    public void setFriend_apply_id(String friend_apply_id) {
        this.friend_apply_id = friend_apply_id;
    }

    /**
     * Declared among the accessors rather than with the other fields. Callers set its value;
     * nothing here computes it.
     */
    private String sortLetters; // 显示数据拼音的首字母

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * Returns an empty string instead of null, so callers can use the result directly. The field
     * itself stays null, and no other getter has such a fallback.
     */
    public String getUser_emchat_name() {
        return user_emchat_name == null ? "" : user_emchat_name;
    }

    public void setUser_emchat_name(String user_emchat_name) {
        this.user_emchat_name = user_emchat_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getUser_signature() {
        return user_signature;
    }

    public void setUser_signature(String user_signature) {
        this.user_signature = user_signature;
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

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getUser_friend_id() {
        return user_friend_id;
    }

    public void setUser_friend_id(String user_friend_id) {
        this.user_friend_id = user_friend_id;
    }

    public String getFriend_from_type() {
        return friend_from_type;
    }

    public void setFriend_from_type(String friend_from_type) {
        this.friend_from_type = friend_from_type;
    }

    public String getFriend_apply_msg() {
        return friend_apply_msg;
    }

    public void setFriend_apply_msg(String friend_apply_msg) {
        this.friend_apply_msg = friend_apply_msg;
    }

    public String getFriend_apply_time() {
        return friend_apply_time;
    }

    public void setFriend_apply_time(String friend_apply_time) {
        this.friend_apply_time = friend_apply_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getFriend_state() {
        return friend_state;
    }

    public void setFriend_state(String friend_state) {
        this.friend_state = friend_state;
    }

    public String getFriend_alias() {
        return friend_alias;
    }

    public void setFriend_alias(String friend_alias) {
        this.friend_alias = friend_alias;
    }

    public String getUser_impress() {
        return user_impress;
    }

    public void setUser_impress(String user_impress) {
        this.user_impress = user_impress;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    /**
     * age and red_count are strings, so any numeric use needs parsing by the caller.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRed_count() {
        return red_count;
    }

    public void setRed_count(String red_count) {
        this.red_count = red_count;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getUser_occupation() {
        return user_occupation;
    }

    public void setUser_occupation(String user_occupation) {
        this.user_occupation = user_occupation;
    }

    public String getUser_school() {
        return user_school;
    }

    public void setUser_school(String user_school) {
        this.user_school = user_school;
    }

    /**
     * is_friend and is_apply can be compared with ISFRIEND and ISAPPLY using equals, since both
     * sides are strings.
     */
    public String getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public List<String> getCommunity_image() {
        return community_image;
    }

    public void setCommunity_image(List<String> community_image) {
        this.community_image = community_image;
    }

    public String getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(String is_apply) {
        this.is_apply = is_apply;
    }

    public String getIs_black() {
        return is_black;
    }

    public void setIs_black(String is_black) {
        this.is_black = is_black;
    }

    public String getUser_hobby() {
        return user_hobby;
    }

    public void setUser_hobby(String user_hobby) {
        this.user_hobby = user_hobby;
    }

    public String getUser_realname() {
        return user_realname;
    }

    public void setUser_realname(String user_realname) {
        this.user_realname = user_realname;
    }

}
