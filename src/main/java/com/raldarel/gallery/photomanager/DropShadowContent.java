/*
 * Builds five keyframe animations from a drop-shadow effect, hooks each to the listener and the
 * layer, and on applyTo turns their current values into a paint shadow layer. Direction and
 * distance become an x/y offset, opacity becomes the alpha of the color, and radius is the blur.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Color;
import android.graphics.Paint;

/** The animated drop shadow of a content, applied to its paint before it draws. */
public final class DropShadowContent {
    public final KeyframeAnimation color;
    public KeyframeAnimation opacity;
    public final KeyframeAnimation direction;
    public final KeyframeAnimation distance;
    public final KeyframeAnimation radius;
    private final AnimationListener listener;
    private final AnimatedDrawableHolder layer;

    public DropShadowContent(AnimationListener listener, AnimatedDrawableHolder layer, DropShadowEffect effect) {
        this.listener = listener;
        this.layer = layer;
        // The listener and layer fields must be assigned before these calls, since add uses both
        // of them.
        this.color = add(effect.color.getBaseValue());
        this.opacity = add(effect.opacity.getBaseValue());
        this.direction = add(effect.direction.getBaseValue());
        this.distance = add(effect.distance.getBaseValue());
        this.radius = add(effect.radius.getBaseValue());
    }

    private KeyframeAnimation add(KeyframeAnimation animation) {
        animation.addUpdateListener(this.listener);
        this.layer.addAnimation(animation);
        return animation;
    }

    /** Opacity from a callback instead of the keyframes; null goes back to the keyframes. */
    public void setOpacityCallback(LinkedNode callback) {
        this.opacity.setValueCallback(callback);
    }

    public void applyTo(Paint paint) {
        double angle = Math.toRadians(((Number) this.direction.getValue()).floatValue());
        float distance = ((Number) this.distance.getValue()).floatValue();
        float dx = (float) Math.sin(angle) * distance;
        // cos(angle + PI) equals -cos(angle), so direction 0 with distance 10 gives dx 0 and dy
        // -10, and direction 90 gives dx 10 and dy about 0.
        float dy = (float) Math.cos(angle + Math.PI) * distance;
        int baseColor = ((Number) this.color.getValue()).intValue();
        int alpha = Math.round(((Number) this.opacity.getValue()).floatValue());
        // The color's own alpha is dropped; only the rounded opacity value sets the shadow's
        // alpha.
        int shadowColor = Color.argb(alpha, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
        paint.setShadowLayer(((Number) this.radius.getValue()).floatValue(), dx, dy, shadowColor);
    }
}
