/*
 * Base dialog whose onCreate builds a FrameLayout container, lets the subclass fill it in getView
 * and sets it as content. It then calls onViewCreated with whatever getView returned. The window
 * gets a transparent background, full width, content height, and the gravity read from the first
 * child's layout params. show(long) posts show() to the main thread after a delay.
 * setAlarmListener forwards the dialog's show, cancel and dismiss events to an AlarmListener,
 * passing this dialog.
 */
package com.dorromex.nearfriend.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dorromex.nearfriend.R;

/**
 * 对话框基类: the subclass inflates its content into the given container in getView and looks up its
 * views in onViewCreated, both on first show. The window is as wide as the screen and sits where
 * the layout root's layout_gravity says (centre by default).
 */
public abstract class DialogAlarm extends Dialog implements IAlarm {

    public DialogAlarm(Context context) {
        this(context, R.style.UIKit_Dialog_Fixed);
    }

    public DialogAlarm(Context context, int themeResId) {
        super(context, themeResId);
        // A tap outside the window cancels the dialog.
        setCanceledOnTouchOutside(true);
    }

    public abstract View getView(ViewGroup parent);

    public abstract void onViewCreated(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; asking for a window feature after the content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout container = new FrameLayout(getContext());
        View view = getView(container);
        // A subclass that inflates with attachToRoot true returns the container, which is already
        // filled; only a detached view other than the container is added here.
        if (view.getParent() == null && view != container) {
            container.addView(view);
        }
        setContentView(container);
        int gravity = Gravity.CENTER;
        if (container.getChildCount() > 0) {
            ViewGroup.LayoutParams lp = container.getChildAt(0).getLayoutParams();
            // -1 is FrameLayout's value for no layout_gravity; a root with layout_gravity="bottom"
            // puts the window at the bottom of the screen.
            if (lp instanceof FrameLayout.LayoutParams && ((FrameLayout.LayoutParams) lp).gravity != -1) {
                gravity = ((FrameLayout.LayoutParams) lp).gravity;
            }
        }
        Window window = getWindow();
        // Transparent, so only the layout's own background shows around the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity);
        onViewCreated(view);
    }

    @Override
    public void show(long delay) {
        // delay is in milliseconds; the post runs on the main thread whichever thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                show();
            }
        }, delay);
    }

    @Override
    public void setAlarmListener(final AlarmListener listener) {
        // A null listener clears all three dialog listeners.
        setOnShowListener(listener == null ? null : new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                listener.onShow(DialogAlarm.this);
            }
        });
        setOnCancelListener(listener == null ? null : new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancel(DialogAlarm.this);
            }
        });
        setOnDismissListener(listener == null ? null : new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss(DialogAlarm.this);
            }
        });
    }
}
