/*
 * Handles a Lottie load failure: it shows the view's fallback image when one is set, then hands
 * the throwable on to a failure listener.
 */
package com.raldarel.gallery.photomanager;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieErrorHandler implements ResultCallback2 {
    public final LottieAnimationView animationView;

    public LottieErrorHandler(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onResult(Object o) {
        Throwable throwable = (Throwable) o;
        // A fallback resource id of 0 means none is set, so the current image is left in place.
        if (animationView.fallbackResource != 0) {
            animationView.setImageResource(animationView.fallbackResource);
        }
        // Uses the static LottieAnimationView.DEFAULT_FAILURE_LISTENER when the view's own callback
        // is null.
        ResultCallback2 resultCallback2 = animationView.failureListener;
        if (resultCallback2 == null) {
            resultCallback2 = LottieAnimationView.DEFAULT_FAILURE_LISTENER;
        }
        resultCallback2.onResult(throwable);
    }
}
