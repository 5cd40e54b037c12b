/*
 * Handles taps on a PhotoAttacher's image. A double tap steps the zoom to the next preset scale
 * around the tap point. A confirmed single tap notifies the attacher's click listener and, when
 * the tap lands inside the displayed image, its completion callback.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class ZoomGestureListener implements GestureDetector.OnDoubleTapListener {
    public final PhotoAttacher target;

    public ZoomGestureListener(PhotoAttacher target) {
        this.target = target;
    }


    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        PhotoAttacher swipeTarget = this.target;
        try {
            float scale = swipeTarget.getScale();
            float x = event.getX();
            float y = event.getY();
            // Steps min, medium, max, then back to min. With min 1, medium 1.75 and max 3, scale
            // 1.2 zooms to 1.75, scale 2 to 3, and scale 3 back to 1.
            if (scale < swipeTarget.minScale) {
                swipeTarget.zoomTo(swipeTarget.minScale, x, y, true);
                return true;
            }

            if (scale >= swipeTarget.minScale) {
                if (scale < swipeTarget.mediumScale) {
                    swipeTarget.zoomTo(swipeTarget.mediumScale, x, y, true);
                    return true;
                }
            }

            if (scale < swipeTarget.maxScale) {
                swipeTarget.zoomTo(swipeTarget.maxScale, x, y, true);
                return true;
            }

            swipeTarget.zoomTo(swipeTarget.minScale, x, y, true);
            return true;
        }catch (ArrayIndexOutOfBoundsException ignored){}
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        PhotoAttacher swipeTarget = this.target;
        View.OnClickListener listener = swipeTarget.singleTapListener;
        if (listener != null) {
            listener.onClick(swipeTarget.imageView);
        }

        RectF displayRect = swipeTarget.getDisplayRect();
        float x = event.getX();
        float y = event.getY();
        // The click listener fires on every confirmed tap, but the callback and a true result need
        // a non-null display rect that contains the tap.
        if (displayRect != null && displayRect.contains(x, y)) {
            displayRect.width();
            displayRect.height();
            CompletionCallback callback = swipeTarget.completionCallback;
            if (callback != null) {
                callback.onCompleted();
            }
            return true;
        }
        return false;
    }
}
