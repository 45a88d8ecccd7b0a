// Stand-in for AndroidPicker's ScreenUtils.
package cn.qqtheme.framework.util;

import android.content.Context;

public class ScreenUtils {
    /** The screen width in pixels. */
    public static int basicParamInit(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
