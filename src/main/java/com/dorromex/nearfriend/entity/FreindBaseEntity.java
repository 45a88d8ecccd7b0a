/*
 * Wraps a list of FriendEntity objects in the field user, with no checks or copying.
 */
package com.dorromex.nearfriend.entity;

import java.util.List;

/**
 * 好友列表的包装Entity
 * 
 */
public class FreindBaseEntity {
	
	List<FriendEntity> user;

	public void setUser(List<FriendEntity> user){
		this.user = user;
	}
	public List<FriendEntity> getUser(){
		return user;
	}
	
}
