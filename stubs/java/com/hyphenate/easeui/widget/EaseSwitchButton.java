// Stand-in for the Hyphenate EaseUI kit's EaseSwitchButton: an on/off indicator set by code (no art: a
// coloured box with the word 开/关). It takes no clicks itself; the host's row toggles it.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class EaseSwitchButton extends FrameLayout {
    private final TextView label;
    private boolean open;

    public EaseSwitchButton(Context context) {
        this(context, null);
    }

    public EaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setPadding(24, 6, 24, 6);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        closeSwitch();
    }

    public boolean isSwitchOpen() {
        return open;
    }

    public void openSwitch() {
        open = true;
        label.setText("开");
        label.setBackgroundColor(Color.rgb(0x4c, 0xaf, 0x50));
    }

    public void closeSwitch() {
        open = false;
        label.setText("关");
        label.setBackgroundColor(Color.GRAY);
    }
}
