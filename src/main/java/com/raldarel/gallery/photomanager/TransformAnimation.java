/*
 * Holds one keyframe animation per transform property, each taken from the layer's base value and
 * left null when the layer lacks it. addAnimationsTo hooks every present animation to the listener
 * and the drawable holder. getOpacity and getMatrix then read their current values.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Animates a parsed transform: getMatrix gives position, rotation and scale about the anchor at
 * the current progress. Skew is not applied.
 */
public final class TransformAnimation {
    public final KeyframeAnimation anchor;
    public final KeyframeAnimation position;
    public final KeyframeAnimation scale;
    public final KeyframeAnimation rotation;
    public final KeyframeAnimation opacity;
    /**
     * Reused by every getMatrix call, so the returned matrix is overwritten on the next call.
     */
    private final Matrix matrix = new Matrix();

    public TransformAnimation(LottieLayer transform) {
        this.anchor = transform.anchor == null ? null : transform.anchor.getBaseValue();
        this.position = transform.position == null ? null : transform.position.getBaseValue();
        this.scale = transform.scale == null ? null : transform.scale.getBaseValue();
        this.rotation = transform.rotation == null ? null : transform.rotation.getBaseValue();
        this.opacity = transform.opacity == null ? null : transform.opacity.getBaseValue();
    }

    public void addAnimationsTo(AnimatedDrawableHolder layer, AnimationListener listener) {
        for (KeyframeAnimation animation : new KeyframeAnimation[]{this.anchor, this.position, this.scale, this.rotation, this.opacity}) {
            if (animation != null) {
                animation.addUpdateListener(listener);
                layer.addAnimation(animation);
            }
        }
    }

    /** The opacity as a percentage, 100 without an opacity animation. */
    public int getOpacity() {
        return this.opacity == null ? 100 : ((Number) this.opacity.getValue()).intValue();
    }

    public Matrix getMatrix() {
        // Each pre-call applies before the ones already set, so a point is moved by minus the
        // anchor, then scaled, rotated and finally moved by the position. With anchor (10,10),
        // scale (2,2), no rotation and position (50,50), the point (11,10) becomes (1,0), then
        // (2,0), then (52,50). A property whose current value is null is skipped, leaving that
        // step as identity.
        this.matrix.reset();
        if (this.position != null) {
            PointF p = (PointF) this.position.getValue();
            if (p != null) {
                this.matrix.preTranslate(p.x, p.y);
            }
        }
        if (this.rotation != null) {
            Object r = this.rotation.getValue();
            if (r != null) {
                this.matrix.preRotate(((Number) r).floatValue());
            }
        }
        if (this.scale != null) {
            ScaledPoint s = (ScaledPoint) this.scale.getValue();
            if (s != null) {
                this.matrix.preScale(s.x, s.y);
            }
        }
        if (this.anchor != null) {
            PointF a = (PointF) this.anchor.getValue();
            if (a != null) {
                this.matrix.preTranslate(-a.x, -a.y);
            }
        }
        return this.matrix;
    }
}
