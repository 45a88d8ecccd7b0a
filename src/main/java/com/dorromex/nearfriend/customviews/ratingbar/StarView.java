/*
 * Draws five grey stars in a row and paints each one in gold from the left, by the current mark
 * kept in halves. The star outline is built once in the constructor inside a starSize box.
 * onMeasure sizes the row from the same starSize and spacing, and onDraw shifts by that pitch for
 * each star. While allowAction is true, presses and drags set the mark to the star under the
 * finger; otherwise touches get View's default handling.
 */
package com.dorromex.nearfriend.customviews.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分: draws the mark (0..5, halves shown) and, when allowed, takes it from a touch.
 */
public class StarView extends View {
    private static final int STAR_COUNT = 5;
    /**
     * Between 0 and 5 in steps of 0.5 once set through setStarMark; 0 until then.
     */
    private float starMark;
    private boolean allowAction = true;
    private final float starSize, spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        starSize = 14 * density;
        spacing = 3 * density;
        float r = starSize / 2, inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, alternating outer tip and inner notch; starting at -90
            // degrees puts the first tip straight up, and adding r moves the centre into the box.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float len = i % 2 == 0 ? r : inner;
            float x = r + (float) (len * Math.cos(angle)), y = r + (float) (len * Math.sin(angle));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    public void setAllowAction(boolean allowAction) {
        this.allowAction = allowAction;
    }

    public void setStarMark(float mark) {
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        // Rounds to the nearest half: 3.3 gives 6.6, rounded to 7, so 3.5; 3.2 gives 6.4, rounded
        // to 6, so 3.0.
        starMark = Math.round(mark * 2) / 2f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With density 2, stars are 28px and gaps 6px, so the row is 5 × 28 + 4 × 6 = 164px plus
        // padding.
        int w = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int h = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (int i = 0; i < STAR_COUNT; i++) {
            paint.setColor(Color.parseColor("#dddddd"));
            canvas.drawPath(star, paint);
            // Share of star i to fill: a mark of 3.5 fills stars 0 to 2 fully and star 3 by 0.5,
            // and star 4 not at all, since 3.5 - 4 is clamped to 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left part of the star's box draws the gold over the grey only up
                // to that width.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(Color.parseColor("#ffb400"));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
            // Translations add up across stars; the outer save and restore undoes them.
            canvas.translate(starSize + spacing, 0);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!allowAction) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX() - getPaddingLeft();
            // Whole stars only: with a 34px pitch, x = 40 gives 1.18, rounded up to 2; a touch
            // left of the padding gives 0 or less, and a touch past the row gives more than 5, and
            // setStarMark clamps both.
            setStarMark((float) Math.ceil(x / (starSize + spacing)));
        }
        // Returning true for every event while active keeps the moves that follow a press coming
        // in.
        return true;
    }
}
