/*
 * Drives a fade on a GalleryView: each animation frame turns the animator's float value into an
 * alpha, applies it to both layers, then asks the host view to redraw.
 */
package com.raldarel.gallery.photomanager;

import android.animation.ValueAnimator;

public final class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final GalleryView galleryView;

    public AlphaAnimationListener(GalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Scales the fraction to an int alpha; the cast truncates, so 0.5f gives 127, not 128.
        int floatValue = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
        GalleryView galleryView = this.galleryView;
        galleryView.primaryLayer.setAlpha(floatValue);
        galleryView.secondaryLayer.setAlpha(floatValue);
        galleryView.hostView.invalidate();
    }
}
