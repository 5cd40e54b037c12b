/*
 * Animates a crop view's frame rectangle: onStart flags the view as animating, each onProgress
 * moves every edge from its start value by its delta scaled by progress and redraws, and
 * onComplete snaps the frame to endRect, redraws and clears the flag.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.RectF;

import com.isseiaoki.simplecropview.CropImageView;

public final class CropAnimationListener implements ProgressListener {
    public final RectF startRect;
    public final RectF endRect;
    public final float deltaLeft;
    public final float deltaTop;
    public final float deltaRight;
    public final float deltaBottom;
    public final CropImageView cropImageView;

    public CropAnimationListener(CropImageView cropImageView, RectF startRect, float deltaLeft, float deltaTop, float deltaRight, float deltaBottom, RectF endRect) {
        this.cropImageView = cropImageView;
        this.startRect = startRect;
        this.deltaLeft = deltaLeft;
        this.deltaTop = deltaTop;
        this.deltaRight = deltaRight;
        this.deltaBottom = deltaBottom;
        this.endRect = endRect;
    }

    @Override
    public final void onStart() {
        cropImageView.mIsAnimating = true;
    }

    @Override
    public final void onProgress(float progress) {
        // At progress 0 the frame equals startRect; for example a left edge of 10 with deltaLeft
        // 20 is drawn at 20 when progress is 0.5.
        float left = startRect.left + deltaLeft * progress;
        float top = startRect.top + deltaTop * progress;
        float right = startRect.right + deltaRight * progress;
        float bottom = startRect.bottom + deltaBottom * progress;
        // A new RectF is built on each step, so startRect itself is never changed.
        cropImageView.mFrameRect = new RectF(left, top, right, bottom);
        cropImageView.invalidate();
    }

    @Override
    public final void onComplete() {
        // Assigning endRect directly makes the final frame exact instead of depending on the last
        // interpolated step.
        cropImageView.mFrameRect = endRect;
        cropImageView.invalidate();
        cropImageView.mIsAnimating = false;
    }
}
