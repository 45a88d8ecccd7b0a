/*
 * Shows short toasts from any thread through the application context stored by register; before
 * register, every call does nothing.
 */
package com.dorromex.nearfriend.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 全局 Toast：MyApplication 启动时 register，之后任意线程可调用
 */
public class ToastUtil {
    public static Context mContext;

    public static void register(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void showToast(int resId) {
        if (mContext != null) {
            showToast(mContext.getString(resId));
        }
    }

    public static void showToast(final String text) {
        if (mContext == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Off the main thread, including threads with no Looper where myLooper is null, the call
        // re-posts itself to the main looper, where this check passes and the toast is shown.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(text);
                }
            });
            return;
        }
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
}
