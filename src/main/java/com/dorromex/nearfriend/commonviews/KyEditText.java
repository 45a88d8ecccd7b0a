/*
 * Draws a rounded-rectangle outline on top of a standard EditText, with stroke width, color and
 * corner radius read from the KyEditText XML attributes.
 */
package com.dorromex.nearfriend.commonviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dorromex.nearfriend.R;

public class KyEditText extends EditText{
    private int border;
    private int borderColor;
    private int radius;//圆角半径
    public KyEditText(Context context){
        super(context);
    }
    public KyEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Indexes 0, 1 and 2 are positions in the R.styleable.KyEditText array, used for width,
        // color and radius. The one-argument constructor reads none of them, so all stay zero and
        // no border is drawn.
        TypedArray a = context.obtainStyledAttributes(attributeSet,
                R.styleable.KyEditText);
        border = (int) a.getDimension(0,0);
        borderColor = a.getColor(1,0);
        // A color of 0 means unset or fully transparent, so the same attribute is tried again as a
        // color resource id.
        if(borderColor == 0){
            int colorResId = a.getResourceId(1,0);
            if(colorResId != 0){
                borderColor = context.getResources().getColor(colorResId);
            }
        }
        radius = (int) a.getDimension(2,0);
        a.recycle();
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
    }
    private void drawBorder(Canvas canvas) {
        // A zero color skips drawing entirely.
        if (borderColor != 0) {
            Paint paint;
            paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(border);
            RectF rect = new RectF();
            // A stroke is centred on the rectangle edge, so insetting by half its width keeps the
            // whole stroke inside the view. For example, border 6 gives an inset of 3, and the
            // stroke covers pixels 0 to 6.
            int tempBorder = border / 2;
            if (tempBorder == 0) {//因为小于1的宽度，paint宽度都会自动使用1来绘制。
                tempBorder = 1;
            }
            rect.left = getScrollX() + tempBorder;
            rect.top = getScrollY() + tempBorder;
            // The extra 1 is needed because the last pixel column and row sit at width-1 and
            // height-1. The scroll offsets are added because the canvas is translated by them,
            // which keeps the border on the visible area when the text scrolls.
            rect.right = getWidth() - tempBorder - 1 + getScrollX();
            rect.bottom = getHeight() - tempBorder - 1 + getScrollY();
            canvas.drawRoundRect(rect,radius,radius,paint);
        }
    }
}
