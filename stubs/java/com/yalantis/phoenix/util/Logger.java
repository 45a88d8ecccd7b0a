// Stand-in for the Phoenix pull-to-refresh library's Logger.
package com.yalantis.phoenix.util;

import android.util.Log;

public class Logger {
    public static void e(String msg) {
        Log.e("Phoenix", msg);
    }
}
