/*
 * Session data read by the network layer: the token comes from SettingPrefUtil, while the cookie
 * string lives in its own private SharedPreferences file. A missing cookie reads as an empty
 * string, and setCookie saves in the background with apply, although later reads through the same
 * preferences object see the new value at once.
 */
package com.dorromex.nearfriend.components.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorromex.nearfriend.utils.SettingPrefUtil;

/**
 * 用户会话：登录 token（登录时由 SettingPrefUtil 保存）和服务器下发的 Cookie
 */
public class UserStorage {
    private static final String SP_NAME = "user_storage";
    private static final String KEY_COOKIE = "cookie";

    private Context mContext;
    private SharedPreferences mPreferences;

    public UserStorage(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return SettingPrefUtil.getUserToken(mContext);
    }

    public String getCookie() {
        return mPreferences.getString(KEY_COOKIE, "");
    }

    public void setCookie(String cookie) {
        mPreferences.edit().putString(KEY_COOKIE, cookie).apply();
    }
}
