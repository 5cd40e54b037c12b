package com.raldarel.gallery.photomanager;

import android.view.ScaleGestureDetector;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.OpenwithIntentActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerNewActivity;

/**
 * Pinch zoom of a screen's main view (the video surface, or the opened image): the view is scaled
 * by the pinch, between 1x and 4x.
 */
public final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final Object activity;
    /**
     * Kept across gestures, so each pinch continues from the last zoom.
     */
    private float scale = 1f;

    public ScaleGestureListener(SingleVideoPlayerNewActivity activity) {
        this.activity = activity;
    }

    public ScaleGestureListener(OpenwithIntentActivity activity) {
        this.activity = activity;
    }

    private View target() {
        if (activity instanceof SingleVideoPlayerNewActivity) {
            return ((SingleVideoPlayerNewActivity) activity).videoView;
        }
        // The constructors accept only these two activities, so anything else here is an
        // OpenwithIntentActivity.
        return (View) ((OpenwithIntentActivity) activity).binding.endedAt;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Scales by the pinch factor, then clamps to 1..4. For example, 3.5 * 1.5 = 5.25 becomes
        // 4.
        scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), 4f));
        View view = target();
        // The view may be null, and then the pinch has no effect.
        if (view != null) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        return true;
    }
}
