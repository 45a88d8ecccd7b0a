/*
 * Wraps android.util.Log so a single public static DEBUG switch silences both levels, and a null
 * message is printed as "null".
 */
package com.dorromex.nearfriend.utils;

import android.util.Log;

/**
 * 日志，DEBUG 为 false 时不输出
 */
public class LLog {
    public static boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
