// Stand-in for the Hyphenate EaseUI kit's EaseSmileUtils: no emoji images are bundled, so the text is
// returned as a Spannable unchanged (null becomes "").
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
