/*
 * Horizontal scroll row that ends each touch either fully open, with the delete button showing
 * past the right edge, or fully closed. Down and move events go to the listener before normal
 * scrolling. On release or cancel the base scroll handling runs first, then changeScrollx picks
 * the end position from how far the row was dragged. The constructor turns off the over-scroll
 * effect and the scroll bar, so the row only ever shows content or menu.
 */
package com.dorromex.nearfriend.ui.me.megoldcoin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 左滑显示删除按钮的条目. Its one child holds the row (as wide as the screen) and the delete
 * button after it; a swipe past half the button opens it, otherwise it springs back.
 */
public class CusSlidingDeleteItemView extends HorizontalScrollView {

    /**
     * onDownOrMove fires on every down and move event; onMenuIsOpen fires only when a release
     * snaps the row open.
     */
    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(CusSlidingDeleteItemView slidingButtonView);
    }

    private IonSlidingButtonListener mIonSlidingButtonListener;

    public CusSlidingDeleteItemView(Context context) {
        this(context, null);
    }

    public CusSlidingDeleteItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusSlidingDeleteItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mIonSlidingButtonListener = listener;
    }

    /**
     * The menu width is how far the child extends past the view. For example, a 1080 px view with
     * a 1280 px child gives 200. The result is 0 when there is no child or the child is no wider
     * than the view.
     */
    private int getMenuWidth() {
        View content = getChildAt(0);
        return content == null ? 0 : Math.max(0, content.getWidth() - getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIonSlidingButtonListener != null) {
                    mIonSlidingButtonListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The base handling runs first, so changeScrollx measures the scroll position that
                // the release left behind.
                boolean result = super.onTouchEvent(ev);
                changeScrollx();
                return result;
        }
        return super.onTouchEvent(ev);
    }

    private void changeScrollx() {
        int menuWidth = getMenuWidth();
        // The row opens once at least half the menu is showing. With a 200 px menu, scrollX 100
        // opens the row and 99 closes it. A zero-width menu always closes.
        if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
            smoothScrollTo(menuWidth, 0);
            if (mIonSlidingButtonListener != null) {
                mIonSlidingButtonListener.onMenuIsOpen(this);
            }
        } else {
            smoothScrollTo(0, 0);
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }
}
