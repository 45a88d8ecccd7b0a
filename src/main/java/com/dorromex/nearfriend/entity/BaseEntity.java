/*
 * Holds a set of string fields plus an int status, with plain accessors for everything except
 * data. getData normalises a missing payload so that callers always get a non-null string.
 */
package com.dorromex.nearfriend.entity;

import java.util.ArrayList;

public class BaseEntity {

	private String is_mask;
	private String city_cost;
	private String content;
	private String selective;
	private String comment;
	private String contacts;
	private String user_logo;
	private String msg;
	private String data;
	private String result;
	/**
	 * Public, with a getter but no setter, so it can only be written through the field itself.
	 */
	public int status;
	public int getStatus(){
		return status;
	}

	public void setIs_mask(String is_mask){
		this.is_mask = is_mask;
	}
	public String getIs_mask(){
		return is_mask;
	}
	public void setCity_cost(String city_cost){
		this.city_cost = city_cost;
	}
	public String getCity_cost(){
		return city_cost;
	}
	public void setContent(String content){
		this.content = content;
	}
	public String getContent(){
		return content;
	}
	public void setSelective(String selective){
		this.selective = selective;
	}
	public String getSelective(){
		return selective;
	}
	public void setContacts(String contacts){
		this.contacts = contacts;
	}
	public String getContacts(){
		return contacts;
	}
	public void setUser_logo(String user_logo){
		this.user_logo = user_logo;
	}
	public String getUser_logo(){
		return user_logo;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	/**
	 * A null value, a value that is blank after trimming, or the literal text "null" is replaced
	 * by the string form of an empty ArrayList, which is "[]". The replacement is stored back in
	 * the field, so the first call can change the object's state.
	 */
	public String getData() {
		if(data == null || data.trim().length()<1 || data.equals("null")) {
			data = new ArrayList<>().toString();
		}
		return data;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setData(String data) {
		this.data = data;
	}
}
