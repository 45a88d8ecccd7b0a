/*
 * Keeps login state, token, location and map choices in one private SharedPreferences file named
 * by Constants.SP_NAME, and each getter supplies its own default when a key is absent. Writes use
 * apply, which updates the in-memory values at once and writes to disk in the background. The user
 * object instead comes from ACache.
 */
package com.dorromex.nearfriend.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.mapapi.model.LatLng;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.entity.User;

/**
 * 登录状态、token、最近定位等设置
 */
public class SettingPrefUtil {
    private static final String IS_LOGIN = "is_login";
    private static final String IS_FIRST_IN = "is_first_in";
    private static final String IS_TO_MAIN = "is_to_main";
    private static final String USER_TOKEN = "user_token";
    private static final String LOGIN_UID = "login_uid";
    private static final String LAT = "lat";
    private static final String LNG = "lng";
    private static final String SAME_CITY_GROUP = "same_city_group_name";
    private static final String MAP_KEY = "map_key";
    private static final String MAP_TITLE = "map_title";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getisLogin(Context context) {
        return sp(context).getBoolean(IS_LOGIN, false);
    }

    public static void setisLogin(Context context, boolean isLogin) {
        sp(context).edit().putBoolean(IS_LOGIN, isLogin).apply();
    }

    public static boolean getisFirstIn(Context context) {
        // Defaults to true, so a fresh install counts as a first entry until setisFirstIn(false)
        // is stored.
        return sp(context).getBoolean(IS_FIRST_IN, true);
    }

    public static void setisFirstIn(Context context, boolean isFirstIn) {
        sp(context).edit().putBoolean(IS_FIRST_IN, isFirstIn).apply();
    }

    public static boolean getIsToMain(Context context) {
        return sp(context).getBoolean(IS_TO_MAIN, false);
    }

    public static void setIsToMain(Context context, boolean isToMain) {
        sp(context).edit().putBoolean(IS_TO_MAIN, isToMain).apply();
    }

    public static String getUserToken(Context context) {
        // Returns "" when no token is stored.
        return sp(context).getString(USER_TOKEN, "");
    }

    public static void setUserToken(Context context, String token) {
        sp(context).edit().putString(USER_TOKEN, token).apply();
    }

    public static void setLoginUid(Context context, String uid) {
        sp(context).edit().putString(LOGIN_UID, uid).apply();
    }

    /**
     * 最近一次定位，未定位过为 (0,0)
     */
    public static LatLng getLatlng(Context context) {
        SharedPreferences sp = sp(context);
        // Values written by String.valueOf are read back by Double.parseDouble as the same double.
        return new LatLng(Double.parseDouble(sp.getString(LAT, "0")), Double.parseDouble(sp.getString(LNG, "0")));
    }

    public static void setLatlng(Context context, LatLng latLng) {
        sp(context).edit().putString(LAT, String.valueOf(latLng.latitude)).putString(LNG, String.valueOf(latLng.longitude)).apply();
    }

    public static void setSameCityGroupName(Context context, String name) {
        sp(context).edit().putString(SAME_CITY_GROUP, name).apply();
    }

    public static void setKey(Context context, int key) {
        sp(context).edit().putInt(MAP_KEY, key).apply();
    }

    public static void setTitle(Context context, String title) {
        sp(context).edit().putString(MAP_TITLE, title).apply();
    }

    public static User getUserBeen(Context context) {
        // Returns null when the cache has no readable object under Constants.USERINFO; a stored
        // object of another type raises ClassCastException at this cast.
        return (User) ACache.get(context).getAsObject(Constants.USERINFO);
    }

    /**
     * 语言类型，与 langIndex 的 key 做包含匹配
     */
    public static String getLangType(Context context) {
        // Falls back to "zh" when no language has been stored.
        return sp(context).getString(Constants.LANGUAGE_TYPE, "zh");
    }
}
