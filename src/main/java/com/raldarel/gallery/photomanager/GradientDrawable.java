/*
 * Paints a linear or radial gradient over its bounds and slides it with an externally supplied
 * animator. onBoundsChange copies the size into a rect at the origin, rebuilds the shader with
 * updateShader, then calls startAnimation. draw returns until both gradientState and a shader
 * exist. Each draw rotates the shader by tilt about the centre, shifts it by the animated
 * fraction, and fills the rect. startAnimation needs a non-null animator and state before it can
 * run.
 */
package com.raldarel.gallery.photomanager;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds with a linear or radial gradient that is rotated by tilt degrees and
 * slid across the bounds by the animator's fraction.
 */
public final class GradientDrawable extends Drawable {

    public final AnimatorUpdateHandler updateListener;
    public final Paint paint;
    public final Rect bounds;
    public final Matrix matrix;
    public ValueAnimator animator;
    public ColorSettings gradientState;

    public GradientDrawable() {
        this.updateListener = new AnimatorUpdateHandler(this, 1);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        this.paint = paint;

        // Holds the current size at origin (0, 0, width, height), set in onBoundsChange; draw uses
        // this rect, not getBounds().
        this.bounds = new Rect();
        this.matrix = new Matrix();
    }

    public final void startAnimation() {
        ValueAnimator animator = this.animator;
        // Returning when already started keeps repeated bounds changes from restarting the
        // animation.
        if (animator == null || animator.isStarted()) return;

        ColorSettings state = this.gradientState;
        if (state == null) return;

        boolean shouldStart;
        // Starts only while the state is autoStart and a callback is attached to receive redraws.
        if (!state.autoStart || this.getCallback() == null) {
            shouldStart = false;
        } else {
            shouldStart = true;
        }

        if (shouldStart) {
            this.animator.start();
        }
    }

    public final void updateShader() {
        Rect bounds = this.getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Zero-size bounds keep whatever shader the paint already had.
        if (width == 0 || height == 0) {
            return;
        }

        ColorSettings state = this.gradientState;
        if (state == null) return;

        // Positive fixedWidth or fixedHeight are used as fixed pixel sizes. Otherwise the bounds
        // are scaled, e.g. widthRatio 0.5 on a width of 200 gives 100.
        int finalWidth = state.fixedWidth > 0
                ? state.fixedWidth
                : Math.round(state.widthRatio * width);

        int finalHeight = state.fixedHeight > 0
                ? state.fixedHeight
                : Math.round(state.heightRatio * height);

        Shader shader;

        // For a 200x100 area the radius is 200 / sqrt(2), about 141.4, so the circle reaches the
        // corners.
        if (state.shape == 1) {
            float cx = finalWidth / 2.0f;
            float cy = finalHeight / 2.0f;
            float radius = (float) (Math.max(finalWidth, finalHeight) / Math.sqrt(2.0));
            shader = new RadialGradient(cx, cy, radius,
                    state.colors, state.positions, Shader.TileMode.CLAMP);
        } else {
            // Directions 1 and 3 end the gradient line at (0, finalHeight), running it down the
            // height; every other direction ends it at (finalWidth, 0).
            boolean left = state.direction == 1;
            boolean top = state.direction == 3;

            boolean isHorizontal = left || top;
            float x1 = isHorizontal ? 0 : finalWidth;
            float y1 = isHorizontal ? finalHeight : 0;

            shader = new LinearGradient(0.0f, 0.0f, x1, y1,
                    state.colors, state.positions, Shader.TileMode.CLAMP);
        }

        this.paint.setShader(shader);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.gradientState == null || this.paint.getShader() == null) {
            return;
        }

        // tilt is an angle in degrees. The travel distance grows by its tangent
        // times the other side.
        float offsetFactor = (float) Math.tan(Math.toRadians(this.gradientState.tilt));
        // With tilt 0 on 200x100 bounds, offsetX is 100 and offsetY is 200; at tilt 45 the tangent
        // is 1, so offsetX becomes 300.
        float offsetX = bounds.height() + offsetFactor * bounds.width();
        float offsetY = bounds.width() + offsetFactor * bounds.height();
        float dx = 0.0f;
        float dy = 0.0f;
        // With no animator the fraction stays 0, so the gradient is drawn at its starting offset.
        float progress = (animator != null) ? animator.getAnimatedFraction() : 0.0f;

        // Directions 1 and 3 shift along y by offsetX, in opposite directions; 2 and the default
        // shift along x by offsetY, also in opposite directions.
        switch (gradientState.direction) {
            case 1:
                dy = WindowUtils2.interpolate(offsetX, -offsetX, progress, -offsetX);
                break;
            case 2:
                dx = WindowUtils2.interpolate(-offsetY, offsetY, progress, offsetY);
                break;
            case 3:
                dy = WindowUtils2.interpolate(-offsetX, offsetX, progress, offsetX);
                break;
            default:
                dx = WindowUtils2.interpolate(offsetY, -offsetY, progress, -offsetY);
                break;
        }

        matrix.reset();
        // Rotation is about the centre of the local rect, and postTranslate applies the slide
        // after it.
        matrix.setRotate(gradientState.tilt,
                bounds.width() / 2.0f,
                bounds.height() / 2.0f);
        matrix.postTranslate(dx, dy);

        // Only the shader moves; the filled rectangle stays fixed at the local bounds.
        paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(bounds, paint);
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        // Returns -3 (PixelFormat.TRANSLUCENT) when clipToChildren or alphaEnabled is set,
        // otherwise -1 (PixelFormat.OPAQUE).
        return (gradientState != null && (gradientState.clipToChildren || gradientState.alphaEnabled))
                ? -3 : -1;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int width = bounds.width();
        int height = bounds.height();
        this.bounds.set(0, 0, width, height);
        // The shader is rebuilt before the animation may start, so the first animated frame uses
        // the new size.
        updateShader();
        startAnimation();
    }
}
