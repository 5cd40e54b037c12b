package com.raldarel.gallery.photomanager;

import android.view.MotionEvent;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

/**
 * Touch listener of several screens, by kind: 1 and 6 the "pinch to resize" hint over the photo
 * and video grids, which a touch dismisses for good (the pinch-hint prefs); 4 and 5 the slideshow
 * pagers, which take no swipes (the slideshow turns the pages). Kind 3 (the single video player's
 * view) leaves the touch to the view.
 */
public final class PinchTouchListener implements View.OnTouchListener {

    public final Object target;
    public final int kind;

    public PinchTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 1: {
                FolderImageItemActivity activity = (FolderImageItemActivity) this.target;
                // The hint is hidden now and recorded both in memory and in prefs, so it stays
                // gone on later visits.
                activity.pinchHintView.setVisibility(View.GONE);
                activity.pinchHint = 1;
                g_SharedPref.setPinchHint(activity, 1);
                return true;
            }
            case 6: {
                VideoItemActivity activity = (VideoItemActivity) this.target;
                // Here the touched view is itself the hint.
                view.setVisibility(View.GONE);
                activity.pinchHintCount = 1;
                g_SharedPref.setPinchHintVideo(activity, 1);
                return true;
            }
            case 4:
            case 5:
                // Consuming every touch keeps the pager from being swiped by hand.
                return true;
            default:
                // Returning false leaves the touch to the view, as kind 3 needs.
                return false;
        }
    }
}
