/*
 * A serializable holder for one comment's values, almost all kept as strings, with a getter and
 * setter for each field and no other logic. Every field is a String or an int, so the whole object
 * can go through Java serialization as it stands.
 */
package com.dorromex.nearfriend.entity;

import java.io.Serializable;

public class CommentEntity implements Serializable {
	
	/**
	 * The fields with a user_ prefix and those with a reply_user_ prefix are independent values.
	 * Nothing here keeps the reply fields in step with the author fields.
	 */
	private String community_comment_id;
	private String user_id;
	private String reply_user_id;
	private String comment_content;
	private String user_nick_name;
	private String user_name;
	private String user_phone;
	private String reply_user_nick_name;
	private String reply_user_name;
	private String reply_user_phone;
	/**
	 * The only numeric field. It defaults to 0 when never set, while the strings default to null.
	 */
	private int can_leave;
	/**
	 * create_time and comment_create_time are separate fields with their own accessor pairs, so
	 * filling one leaves the other null.
	 */
	private String create_time;
	private String display;
	private String forum_comment_id;
	private String forum_comment_message;
	private String forum_id;
	private String to_user_id;
	/**
	 * user_logo and user_logo_thumb are stored separately, and neither getter derives one from the
	 * other.
	 */
	private String user_logo;
	private String user_logo_thumb;
	private String user_sex;
	private String comment_distance;
	private String comment_create_time;

	/**
	 * Coordinates are stored as text. Callers must parse them before any arithmetic, and a null or
	 * malformed value fails there rather than here.
	 */
	private String lat;
	private String lng;

	/**
	 * These accessors use community_id, which is declared just below them. Java allows a method to
	 * use a field declared later in the class.
	 */
	public String getCommunity_id() {
		return community_id;
	}

	public void setCommunity_id(String community_id) {
		this.community_id = community_id;
	}

	private String community_id;
	
	public String getCommunity_comment_id() {
		return community_comment_id;
	}
	public void setCommunity_comment_id(String community_comment_id) {
		this.community_comment_id = community_comment_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getReply_user_id() {
		return reply_user_id;
	}
	public void setReply_user_id(String reply_user_id) {
		this.reply_user_id = reply_user_id;
	}
	public String getComment_content() {
		return comment_content;
	}
	public void setComment_content(String comment_content) {
		this.comment_content = comment_content;
	}
	public String getUser_nick_name() {
		return user_nick_name;
	}
	public void setUser_nick_name(String user_nick_name) {
		this.user_nick_name = user_nick_name;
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
	public String getReply_user_nick_name() {
		return reply_user_nick_name;
	}
	public void setReply_user_nick_name(String reply_user_nick_name) {
		this.reply_user_nick_name = reply_user_nick_name;
	}
	public String getReply_user_name() {
		return reply_user_name;
	}
	public void setReply_user_name(String reply_user_name) {
		this.reply_user_name = reply_user_name;
	}
	public String getReply_user_phone() {
		return reply_user_phone;
	}
	public void setReply_user_phone(String reply_user_phone) {
		this.reply_user_phone = reply_user_phone;
	}
	/**
	 * Returns the primitive value, so a missing value looks the same as an explicit 0.
	 */
	public int getCan_leave() {
		return can_leave;
	}
	public void setCan_leave(int can_leave) {
		this.can_leave = can_leave;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getDisplay() {
		return display;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public String getForum_comment_id() {
		return forum_comment_id;
	}
	public void setForum_comment_id(String forum_comment_id) {
		this.forum_comment_id = forum_comment_id;
	}
	public String getForum_comment_message() {
		return forum_comment_message;
	}
	public void setForum_comment_message(String forum_comment_message) {
		this.forum_comment_message = forum_comment_message;
	}
	public String getForum_id() {
		return forum_id;
	}
	public void setForum_id(String forum_id) {
		this.forum_id = forum_id;
	}
	public String getTo_user_id() {
		return to_user_id;
	}
	public void setTo_user_id(String to_user_id) {
		this.to_user_id = to_user_id;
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
	/**
	 * Distance is stored as text, like the coordinates; no conversion or units are applied here.
	 */
	public String getComment_distance() {
		return comment_distance;
	}
	public void setComment_distance(String comment_distance) {
		this.comment_distance = comment_distance;
	}
	public String getComment_create_time() {
		return comment_create_time;
	}
	public void setComment_create_time(String comment_create_time) {
		this.comment_create_time = comment_create_time;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}
}
