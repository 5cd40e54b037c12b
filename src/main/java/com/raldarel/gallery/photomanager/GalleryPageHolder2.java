package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;

/**
 * Touch listener of two places. Built with the timeline and its activity it feeds the recent
 * strip's touches to a gesture detector (MultiGestureListener mode 2: a swipe shows or hides the
 * recent card, a tap opens the recent screen). Built with the viewer's "more" popup it closes the
 * popup when its background is touched.
 */
public final class GalleryPageHolder2 implements View.OnTouchListener {

    /**
     * Holds the timeline fragment or the activity that built this; only stored here, not read.
     */
    public final Object fragment;
    public final PopupWindow popupWindow;
    public final GestureDetector gestureDetector;

    public GalleryPageHolder2(TimeLineFragment fragment, Context context) {
        this.fragment = fragment;
        this.popupWindow = null;
        this.gestureDetector = new GestureDetector(context, new MultiGestureListener(this, 2));
    }

    public GalleryPageHolder2(ShowImageActivity activity, PopupWindow popupWindow) {
        this.fragment = activity;
        this.popupWindow = popupWindow;
        this.gestureDetector = null;
    }

    /** The main screen's overflow popup, closed the same way. */
    public GalleryPageHolder2(MainActivity activity, PopupWindow popupWindow) {
        this.fragment = activity;
        this.popupWindow = popupWindow;
        this.gestureDetector = null;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Each constructor sets exactly one of gestureDetector and popupWindow, so this check
        // picks the mode.
        if (this.gestureDetector != null) {
            // The detector's answer is returned; false leaves the touch to the view's own
            // handling.
            return this.gestureDetector.onTouchEvent(event);
        }
        // Popup mode: any touch closes the popup and is consumed.
        this.popupWindow.dismiss();
        return true;
    }
}
