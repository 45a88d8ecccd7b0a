/*
 * Builds request parameter maps for API calls: each public method copies the caller's map into a
 * new HashMap and adds the stored login token under "token". The token is added only when one
 * exists and the caller has not set that key. getParams then serializes that result to a JSON
 * string with fastjson.
 */
package com.dorromex.nearfriend.components.retrofit;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.components.storage.UserStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口公共参数：已登录时加上 token；不改动调用方的其他参数（如 user_id），重复调用结果不变
 */
public class RequestHelper {
    private Context mContext;
    private UserStorage mUserStorage;

    public RequestHelper(Context context, UserStorage userStorage) {
        mContext = context;
        mUserStorage = userStorage;
    }

    public Map<String, Object> getMap(Map<String, Object> params) {
        return withToken(params);
    }

    public Map<String, String> getStringMap(Map<String, String> params) {
        return withToken(params);
    }

    @SuppressWarnings("unchecked")
    private <V> Map<String, V> withToken(Map<String, V> params) {
        // A fresh map is built on each call, so the caller's map is left unchanged, and a null
        // input gives a map holding at most the token.
        Map<String, V> map = new HashMap<>();
        if (params != null) {
            map.putAll(params);
        }
        String token = mUserStorage.getToken();
        // A token the caller supplied wins. Example: {user_id=5} with stored token t gives
        // {user_id=5, token=t}, and with no stored token it stays {user_id=5}.
        if (token != null && !"".equals(token) && !map.containsKey("token")) {
            // The unchecked cast holds for both callers, since V is Object for getMap and String
            // for getStringMap.
            map.put("token", (V) token);
        }
        return map;
    }

    /**
     * 参数（含 token）整体转成一个 JSON 字符串，作为单个表单字段发送（明文）
     */
    public String getParams(Map<String, Object> params) {
        return JSON.toJSONString(getMap(params));
    }
}
