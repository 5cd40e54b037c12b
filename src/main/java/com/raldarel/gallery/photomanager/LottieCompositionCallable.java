/*
 * Builds the Lottie composition for a raw resource when invoked, through
 * AnimationCompositionFactory.fromRawRes, and returns whatever that call yields.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class LottieCompositionCallable implements Callable {
    public final LottieAnimationView view;
    public final int resId;

    public LottieCompositionCallable(LottieAnimationView lottieAnimationView, int i) {
        this.view = lottieAnimationView;
        this.resId = i;
    }

    @Override
    public final Object call() {
        LottieAnimationView lottieAnimationView = this.view;
        // When the view caches compositions, a key derived from the resource id and the context is
        // passed; otherwise the key argument is null.
        if (lottieAnimationView.cacheComposition) {
            Context context = lottieAnimationView.getContext();
            int i = this.resId;
            return AnimationCompositionFactory.fromRawRes(context, i, AnimationCompositionFactory.cacheKeyFor(i, context));
        }
        return AnimationCompositionFactory.fromRawRes(lottieAnimationView.getContext(), this.resId, null);
    }
}
