package com.raldarel.gallery.photomanager;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the layers of an animation drawable. It keeps the layer's animations and, when the
 * layer has in/out keyframes, whether it is fully shown (the drawable redraws when that changes).
 */
public abstract class AnimatedDrawableHolder {
    public final AnimationComposition2 drawable;
    public final LayerModel layerModel;
    /** The parent matrix of the last getBounds call. */
    public final Matrix boundsMatrix = new Matrix();
    public final List<KeyframeAnimation> animations = new ArrayList<>();
    /** The in/out animation; null when the layer is always shown. */
    public FloatAnimatable animator;
    public boolean fullyShown = true;

    public AnimatedDrawableHolder(AnimationComposition2 drawable, LayerModel layerModel) {
        this.drawable = drawable;
        this.layerModel = layerModel;
        // Only layers with in/out keyframes get an animator. The others keep animator null and
        // fullyShown true.
        if (!layerModel.inOutKeyframes.isEmpty()) {
            this.animator = new FloatAnimatable(layerModel.inOutKeyframes);
            this.animator.addUpdateListener(new ThemeDrawableListener(this));
            // Only a value of exactly 1.0 counts as fully shown.
            this.fullyShown = this.animator.getFloatValue() == 1.0f;
            addAnimation(this.animator);
        }
    }

    public void addAnimation(KeyframeAnimation animation) {
        // Null is ignored, so the list never holds null.
        if (animation != null) {
            this.animations.add(animation);
        }
    }

    public void removeAnimation(KeyframeAnimation animation) {
        // Removes the first equal entry, and removing an animation that was never added does
        // nothing.
        this.animations.remove(animation);
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The base layer reports empty bounds.
        outBounds.set(0, 0, 0, 0);
        // The matrix is copied into boundsMatrix, so later changes to parentMatrix do not reach
        // it.
        this.boundsMatrix.set(parentMatrix);
    }

    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    public BlurEffect getBlurEffect() {
        return this.layerModel.blurEffect;
    }

    public DropShadowEffect getDropShadowEffect() {
        return this.layerModel.dropShadowEffect;
    }

    /** Adds the contents of this layer that keyPath reaches; a layer without contents has none. */
    public void resolveChildKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
    }
}
