/*
 * Turns an incoming-call broadcast into the video or voice call screen, passing the caller on as
 * the "username" extra.
 */
package com.dorromex.nearfriend.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorromex.nearfriend.ui.easevideovoice.VideoCallActivity;
import com.dorromex.nearfriend.ui.easevideovoice.VoiceCallActivity;

/**
 * 来电广播（extra from 为来电人，type 为 "video" 或 "voice"），打开对应的来电界面
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String from = intent.getStringExtra("from");
        // Any type other than exactly "video", including a missing one, opens the voice screen.
        Class<?> target = "video".equals(intent.getStringExtra("type")) ? VideoCallActivity.class : VoiceCallActivity.class;
        Intent call = new Intent(context, target);
        call.putExtra("username", from);
        // A receiver's context is not an Activity, so starting one from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(call);
    }
}
