// Stand-in for the Yixia recorder SDK's VCamera: keeps the settings and makes the video cache
// folder; no native recorder is loaded.
package com.yixia.camera;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class VCamera {
    private static String sVideoCachePath;
    private static boolean sDebug;

    public static void setVideoCachePath(String path) {
        sVideoCachePath = path;
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void initialize(Context context) {
        boolean ready = sVideoCachePath != null && (new File(sVideoCachePath).isDirectory() || new File(sVideoCachePath).mkdirs());
        if (sDebug) Log.d("VCamera", "video cache " + sVideoCachePath + (ready ? "" : " not writable"));
    }
}
