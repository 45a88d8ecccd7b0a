/*
 * Stores and reads single values in the app's private preferences file named by Constants.SP_NAME.
 * Integer and Boolean values keep their types, and every other value is kept as its toString text.
 */
package com.dorromex.nearfriend.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorromex.nearfriend.Constants;

/**
 * 按默认值的类型存取 SharedPreferences
 */
public class SharedPreferencesUtils {

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getParam right after this already sees the new value.
        editor.apply();
    }

    /**
     * Read a key with a default of the type it was written with: a Long written as 5 comes back
     * here as the String "5", and an int key read with a String default makes SharedPreferences
     * throw ClassCastException.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
