/*
 * A ScaleGestureDetector sees every touch, multiplies the per-event scale factors of one pinch
 * into scale, and only when the pinch ends compares the total with two thresholds to change the
 * column count once. While a pinch runs, the grid's own scrolling and clicks get no events.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.GridView;

/**
 * An album's photo grid that a pinch resizes: pinching in adds a column (smaller cells), pinching
 * out removes one (larger cells), between 2 and 6 columns; the listener is told afterwards.
 */
public class ResizableGridView extends GridView {

    /** Told after a pinch changed the column count. */
    public interface ResizableGridViewListener {
        void onPinchIn();

        void onPinchOut();
    }

    private static final int MIN_COLUMNS = 2;
    private static final int MAX_COLUMNS = 6;
    private ResizableGridViewListener listener;
    private final ScaleGestureDetector scaleDetector;
    /**
     * The product of the scale factors since the current pinch began; 1 means no net change.
     */
    private float scale = 1f;

    public ResizableGridView(Context context) {
        this(context, null);
    }

    public ResizableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Reset at each pinch start, so a new gesture does not inherit the last total.
                scale = 1f;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale *= detector.getScaleFactor();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                int columns = getNumColumns();
                // Below 0.8 is a pinch in, above 1.25 a pinch out, and anything between changes
                // nothing; for example, factors 0.9 × 0.85 = 0.765 on 3 columns give 4 columns and
                // then onPinchIn.
                if (scale < 0.8f && columns < MAX_COLUMNS) {
                    setNumColumns(columns + 1);
                    if (listener != null) {
                        listener.onPinchIn();
                    }
                } else if (scale > 1.25f && columns > MIN_COLUMNS) {
                    setNumColumns(columns - 1);
                    if (listener != null) {
                        listener.onPinchOut();
                    }
                }
            }
        });
    }

    public void setListener(ResizableGridViewListener listener) {
        this.listener = listener;
    }

    public void scrollToPosition(int position) {
        setSelection(position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // A pinch, or any touch with a second finger, is consumed here, so the grid neither
        // scrolls nor treats it as a tap.
        if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
