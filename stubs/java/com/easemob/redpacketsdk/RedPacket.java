// Stand-in for the red-packet SDK's RedPacket: keeps the application context and the debug flag.
package com.easemob.redpacketsdk;

import android.content.Context;

public class RedPacket {
    private static final RedPacket INSTANCE = new RedPacket();

    private Context context;
    private boolean debugMode;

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
        this.debugMode = debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
