// Stand-in for the com.bm.library PhotoView: an ImageView that, once enabled, zooms with a
// two-finger pinch (1x to 3x).
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private boolean zoomEnabled;
    private ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        zoomEnabled = true;
        if (scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Scales the whole view with setScaleX and setScaleY rather than the image
                    // matrix the library uses, so the picture cannot pan; pinches multiply,
                    // clamped to 1-3 (2.5 × 1.5 gives 3).
                    float scale = Math.max(1f, Math.min(3f, getScaleX() * detector.getScaleFactor()));
                    setScaleX(scale);
                    setScaleY(scale);
                    return true;
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || event.getPointerCount() > 1 || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
