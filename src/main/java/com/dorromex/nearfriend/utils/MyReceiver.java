/*
 * Receives JPush broadcasts and branches on the intent action. Registration, custom messages and
 * arriving notifications are only logged. Opening a notification starts SplashActivity in a new
 * task with SHOW_MESSAGE set. Each broadcast's extras are logged first through printBundle.
 */
package com.dorromex.nearfriend.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.ui.login.splash.SplashActivity;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LLog.d(TAG, "onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LLog.d(TAG, "JPush用户注册成功");
            LLog.d(TAG, JPushInterface.getRegistrationID(context));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LLog.d(TAG, "接受到推送下来的自定义消息");
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//接受到通知
            LLog.d(TAG, "接受到推送下来的通知");
            //处理通知
            receivingNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LLog.d(TAG, "用户点击打开了通知");
            //处理通知导航
            openNotification(context, bundle);
        } else {
            LLog.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // The notification id is stored as an int and so is read with getInt; every other extra is
        // read as a string. Entries are appended with no separator between them.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("nkey:" + key + ", value:" + bundle.getInt(key));
            } else {
                sb.append("nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * 接收到推送下来的通知
     */
    private void receivingNotification(Context context, Bundle bundle){
        // Title, alert text, extras and content type are read only to be logged; nothing is shown
        // or stored.
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        LLog.d(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        LLog.d(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        LLog.d(TAG, "extras : " + extras);
        String type = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
        LLog.d(TAG, "type : " + type);
    }

    /**
     * 用户点击打开了通知
     */
    private void openNotification(Context context, Bundle bundle){
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        LLog.d(TAG, "extras : " + extras);
        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an Activity.
        // CLEAR_TOP removes any activities above an existing SplashActivity in that task.
        Intent mainAty = new Intent(context, SplashActivity.class);
        // Only the SHOW_MESSAGE flag is passed on; the notification extras are logged but not
        // added to the intent.
        mainAty.putExtra(Constants.SHOW_MESSAGE, true);
        mainAty.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(mainAty);
    }
}
