// Stand-in for the Pgyer update check: there is no update server, so the answer is always that
// no update exists, given at once on the caller's thread.
package com.pgyersdk.update;

import android.app.Activity;

public class PgyUpdateManager {
    public static void register(Activity activity, UpdateManagerListener listener) {
        listener.onNoUpdateAvailable();
    }
}
