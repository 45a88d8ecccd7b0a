// Stand-in for the Hyphenate chat SDK's EMCallManager: no calls exist in process, only the broadcast action.
package com.hyphenate.chat;

public class EMCallManager {
    public String getIncomingCallBroadcastAction() {
        return "com.hyphenate.action.incomingcall";
    }
}
