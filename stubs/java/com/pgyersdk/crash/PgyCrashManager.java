// Stand-in for the Pgyer crash reporter: crashes are left to the platform; nothing is uploaded.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {
    public static void register(Context context) {
    }
}
