// Stand-in for ShareSDK's entry point: one Platform per name, in process, no network.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    /** Nothing to set up: no app key is checked and no server is reached. */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) PLATFORMS.put(name, platform = new Platform());
        return platform;
    }
}
