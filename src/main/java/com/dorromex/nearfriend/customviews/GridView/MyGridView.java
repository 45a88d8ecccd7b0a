/*
 * GridView that measures to the full height of its cells, so every row shows and it never scrolls
 * by itself. It also reports finger-up events that land outside every cell to an optional
 * listener. The blank-tap check runs before the normal touch handling, which still receives every
 * event.
 */
package com.dorromex.nearfriend.customviews.GridView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 不滚动的GridView that also reports a tap on the blank area after the last cell.
 */
public class MyGridView extends GridView {

    public interface OnTouchBlankPositionListener {
        void onTouchBlank(MotionEvent event);
    }

    private OnTouchBlankPositionListener mTouchBlankPosListener;

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTouchBlankPositionListener(OnTouchBlankPositionListener listener) {
        mTouchBlankPosListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets the grid grow to fit every row; the value is shifted right
        // by two because the top two bits of a measure spec hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP while enabled counts, so a drag that ends on a blank spot or in a gap
        // between cells also fires.
        if (mTouchBlankPosListener != null && isEnabled() && event.getAction() == MotionEvent.ACTION_UP
                && pointToPosition((int) event.getX(), (int) event.getY()) == INVALID_POSITION) {
            mTouchBlankPosListener.onTouchBlank(event);
        }
        return super.onTouchEvent(event);
    }
}
