package com.raldarel.gallery.photomanager;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieErrorHandler implements ResultCallback2 {
    public final LottieAnimationView animationView;

    public LottieErrorHandler(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onResult(Object o) {
        // o must be a Throwable, or this cast throws ClassCastException.
        Throwable throwable = (Throwable) o;
        // A nonzero value is passed to setImageResource; 0 skips that step.
        if (animationView.OooOO0o != 0) {
            animationView.setImageResource(animationView.OooOO0o);
        }
        // Uses the static LottieAnimationView.OooOo0o when the view's own callback is null.
        ResultCallback2 resultCallback2 = animationView.OooOO0O;
        if (resultCallback2 == null) {
            resultCallback2 = LottieAnimationView.OooOo0o;
        }
        resultCallback2.onResult(throwable);
    }
}
