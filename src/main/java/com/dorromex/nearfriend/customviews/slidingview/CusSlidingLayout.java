/*
 * A ViewGroup that tracks horizontal touch positions in screen coordinates. onTouchEvent records
 * the raw X on press and reads the raw X again on move and on release. Every event is then handed
 * to the default ViewGroup handling, which supplies the return value.
 */
package com.dorromex.nearfriend.customviews.slidingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class CusSlidingLayout extends ViewGroup {
    public CusSlidingLayout(Context context) {
        super(context);
    }

    public CusSlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    /**
     * Raw screen X of the last ACTION_DOWN, truncated to an int; moves are measured against it.
     */
    int DownX;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            DownX = (int) event.getRawX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // For example, a press at raw X 120.6 stores 120, and a move to 180.2 gives
            // (int)(180.2 - 120) = 60.
            int moveX = (int) (event.getRawX() - DownX);

        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int X = (int) event.getRawX();
        }
        return super.onTouchEvent(event);
    }
}
