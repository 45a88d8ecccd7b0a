// Stand-in for the Hyphenate chat SDK's EMCallManager: one call at a time, its state and the incoming-call
// broadcast. Sound and picture are the device's part and stay out.
package com.hyphenate.chat;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.exceptions.HyphenateException;

public class EMCallManager {
    private enum CallState { IDLE, RINGING, ANSWERED }

    private CallState state = CallState.IDLE;

    public String getIncomingCallBroadcastAction() {
        return "com.hyphenate.action.incomingcall";
    }

    /** Another user calls this one (type "voice" or "video"): the call rings and the SDK broadcasts it. */
    public void ring(Context context, String from, String type) {
        state = CallState.RINGING;
        context.sendBroadcast(new Intent(getIncomingCallBroadcastAction()).putExtra("from", from).putExtra("type", type));
    }

    public void answerCall() throws HyphenateException {
        move(CallState.RINGING, CallState.ANSWERED);
    }

    public void rejectCall() throws HyphenateException {
        move(CallState.RINGING, CallState.IDLE);
    }

    public void endCall() throws HyphenateException {
        move(CallState.ANSWERED, CallState.IDLE);
    }

    private void move(CallState from, CallState to) throws HyphenateException {
        if (state != from) {
            throw new HyphenateException("no active call");
        }
        state = to;
    }
}
