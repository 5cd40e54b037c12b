package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for Lottie's LottieAnimationView. The app only finds it in layouts, passes it on as an
 * ImageView and shows or hides it; this build has no Lottie renderer, so it is an ImageView that
 * shows its src drawable, if any.
 */
public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Default failure listener: a composition that can't be parsed is an error. */
    public static com.raldarel.gallery.photomanager.ResultCallback2 DEFAULT_FAILURE_LISTENER = throwable -> {
        // Throws for every failure; Lottie only logs a warning when the failure is a network
        // error.
        throw new IllegalStateException("Unable to parse composition", (Throwable) throwable);
    };

    /** The view's own failure listener; null uses {@link #DEFAULT_FAILURE_LISTENER}. */
    public com.raldarel.gallery.photomanager.ResultCallback2 failureListener;

    /** Drawable resource shown when loading fails; 0 shows none. */
    public int fallbackResource;

    /** Whether loaded compositions are cached by resource. */
    public boolean cacheComposition = true;
}
