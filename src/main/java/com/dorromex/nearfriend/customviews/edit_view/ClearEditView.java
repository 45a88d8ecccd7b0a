/*
 * An EditText that keeps a clear icon in its right compound-drawable slot and empties the field
 * when that icon is tapped. The icon is the drawableRight set in XML if there is one, else a
 * platform close icon. Focus changes and text changes both decide whether it shows. A tap calls
 * setText(""), which hides the icon again through onTextChanged, and then calls the optional
 * ClearClickListener.
 */
package com.dorromex.nearfriend.customviews.edit_view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框: the button shows while the field has focus and text.
 */
public class ClearEditView extends EditText {

    /**
     * Told only after a tap on the icon has already emptied the field.
     */
    public interface ClearClickListener {
        void clearAction();
    }

    private Drawable mClearDrawable;
    private ClearClickListener clearClickListener;

    public ClearEditView(Context context) {
        this(context, null);
    }

    public ClearEditView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 2 of the left, top, right, bottom array, so a drawableRight given in XML is reused
        // as the clear icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // Square icon scaled from the text size, e.g. 16px text gives 16 × 1.2 = 19.2, truncated
        // to 19px; bounds must be set because setCompoundDrawables draws with the bounds as they
        // are.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
    }

    public void setClearClickListener(ClearClickListener clearClickListener) {
        this.clearClickListener = clearClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // 点在右侧图标区域内即清空
            int x = (int) event.getX();
            // The icon strip lies between the total right padding, which includes the drawable,
            // and the plain right padding: with width 500, total 60 and plain 10, only x from 441
            // to 489 clears.
            if (x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight()) {
                setText("");
                if (clearClickListener != null) {
                    clearClickListener.clearAction();
                }
                // Consuming the release keeps EditText from also handling it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the super constructor, before mClearDrawable is set.
        if (mClearDrawable != null) {
            setClearIconVisible(hasFocus() && text.length() > 0);
        }
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
