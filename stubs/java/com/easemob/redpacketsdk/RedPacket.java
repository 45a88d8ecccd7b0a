// Stand-in for the red-packet SDK's RedPacket: keeps the application context (the debug flag changes nothing here).
package com.easemob.redpacketsdk;

import android.content.Context;

public class RedPacket {
    private static final RedPacket INSTANCE = new RedPacket();

    private Context context;

    public static RedPacket getInstance() {
        return INSTANCE;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void setDebugMode(boolean debugMode) {
    }
}
