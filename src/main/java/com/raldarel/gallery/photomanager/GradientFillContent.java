/*
 * Draws a filled gradient shape for an animation layer. setContents collects the sibling
 * PathContent objects, and draw merges their paths under the parent matrix and builds or reuses a
 * linear or radial shader from the animated start point, end point and color stops. It then
 * applies the color filter, blur, drop shadow and opacity before painting. Each keyframe animation
 * is registered with the drawable holder and reports changes through onValueChanged, which
 * invalidates the layer, while addValueCallback lets callers override opacity, color filter,
 * gradient colors, blur and drop-shadow values at runtime.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class GradientFillContent implements DrawableContent, AnimationListener, ShapeProvider {
    public final Path path = new Path();
    public final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    public final RectF boundsRect = new RectF();
    /**
     * Holds only PathContent entries appended by setContents; draw and getBounds combine them in
     * list order.
     */
    public final ArrayList contents = new ArrayList();
    public final AnimatedDrawableHolder lottieDrawable;
    public final AnimationComposition2 layer;
    public final String name;
    public final int gradientType;
    public final boolean hidden;
    public final KeyframeAnimation opacityAnimation;
    public final KeyframeAnimation startPointAnimation;
    public final KeyframeAnimation endPointAnimation;
    public final KeyframeAnimation gradientColorAnimation;
    /**
     * Number of progress buckets used by computeHash, one per 32 time units of the composition
     * duration; for example, a duration of 640 gives 20 buckets, while a duration under 32 gives
     * 0, so every progress then hashes the same.
     */
    public final int cacheSteps;
    /**
     * Shader caches keyed by computeHash, one per gradient kind, so frames whose rounded progress
     * matches reuse a shader instead of allocating one.
     */
    public final ShapeAppearance linearGradientCache = new ShapeAppearance();
    public final ShapeAppearance radialGradientCache = new ShapeAppearance();
    public AnimatedValueDrawable colorFilterAnimation;
    public AnimatedValueDrawable colorsAnimation;
    public KeyframeAnimation blurAnimation;
    /**
     * The radius the current BlurMaskFilter was built for, so draw allocates a new filter only
     * when the radius changes.
     */
    public float lastBlurRadius = 0f;
    public DropShadowContent dropShadowLayer;

    public GradientFillContent(AnimationComposition2 layer, AnimationContext AnimationContent, AnimatedDrawableHolder lottieDrawable, GradientFillProperties fill) {
        this.lottieDrawable = lottieDrawable;
        this.name = fill.name;
        this.hidden = fill.hidden;
        this.layer = layer;
        this.gradientType = fill.gradientType;
        this.path.setFillType(fill.fillType);
        this.cacheSteps = (int) (AnimationContent.getDuration() / 32.0f);
        this.gradientColorAnimation = fill.gradientColors.getBaseValue();
        this.gradientColorAnimation.addUpdateListener(this);
        lottieDrawable.addAnimation(gradientColorAnimation);
        this.opacityAnimation = fill.opacity.getBaseValue();
        this.opacityAnimation.addUpdateListener(this);
        lottieDrawable.addAnimation(opacityAnimation);
        this.startPointAnimation = fill.startPoint.getBaseValue();
        this.startPointAnimation.addUpdateListener(this);
        lottieDrawable.addAnimation(startPointAnimation);
        this.endPointAnimation = fill.endPoint.getBaseValue();
        this.endPointAnimation.addUpdateListener(this);
        lottieDrawable.addAnimation(endPointAnimation);

        // Blur and drop shadow are optional effects on the holder; when they are absent,
        // blurAnimation and dropShadowLayer stay null and draw skips those steps.
        if (lottieDrawable.getBlurEffect() != null) {
            this.blurAnimation = lottieDrawable.getBlurEffect().blurriness.getBaseValue();
            this.blurAnimation.addUpdateListener(this);
            lottieDrawable.addAnimation(this.blurAnimation);
        }

        if (lottieDrawable.getDropShadowEffect() != null) {
            this.dropShadowLayer = new DropShadowContent(this, lottieDrawable, lottieDrawable.getDropShadowEffect());
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Rebuilt from scratch on each call because the child paths and parentMatrix can differ
        // between calls.
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(((PathContent) contents.get(i)).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // Outsets the computed bounds by one pixel on every side; for example, 0,0,10,10 becomes
        // -1,-1,11,11.
        float f = 1;
        outBounds.set(outBounds.left - f, outBounds.top - f, outBounds.right + f, outBounds.bottom + f);
    }

    @Override
    public final void onValueChanged() {
        // A change in any registered animation marks the layer for redraw.
        layer.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        for (int i = 0; i < contentsAfter.size(); i++) {
            ContentNode item = (ContentNode) contentsAfter.get(i);
            if (item instanceof PathContent)
                contents.add((PathContent) item);
        }
    }

    /**
     * Returns the input unchanged when no gradient-color override is set. With an override, an
     * array of the same length is overwritten in place, so the caller's array, here the
     * animation's ColorStops colors, is modified; a different length yields a new array, so 3
     * stops overridden by 4 colors give a length-4 array.
     */
    public final int[] resolveColors(int[] colors) {
        if (colorsAnimation != null) {
            Integer[] dynamicColors = (Integer[]) colorsAnimation.getValue();
            if (colors.length == dynamicColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = dynamicColors[i];
                }
            } else {
                colors = new int[dynamicColors.length];
                for (int i = 0; i < dynamicColors.length; i++) {
                    colors[i] = dynamicColors[i];
                }
            }
        }
        return colors;
    }

    @Override
    public final void addValueCallback(LinkedNode property, Object callback) {
        // The key is matched by reference against the LottieProperty constants; a null property
        // removes the color-filter or gradient-color override.
        if (callback == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback(property);
        } else if (callback == LottieProperty.COLOR_FILTER) {
            if (colorFilterAnimation != null) {
                lottieDrawable.removeAnimation(colorFilterAnimation);
            }
            if (property == null) {
                colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new AnimatedValueDrawable(property, null);
                colorFilterAnimation.addUpdateListener(this);
                lottieDrawable.addAnimation(colorFilterAnimation);
            }
        } else if (callback == LottieProperty.GRADIENT_COLOR) {
            // The previous override is unregistered before it is replaced, so the holder stops
            // updating it.
            if (colorsAnimation != null) {
                lottieDrawable.removeAnimation(colorsAnimation);
            }
            if (property == null) {
                // Both caches are emptied because their shaders were built with the old colors,
                // and computeHash does not account for the override.
                linearGradientCache.clear();
                radialGradientCache.clear();
                colorsAnimation = null;
            } else {
                linearGradientCache.clear();
                radialGradientCache.clear();
                colorsAnimation = new AnimatedValueDrawable(property, null);
                colorsAnimation.addUpdateListener(this);
                lottieDrawable.addAnimation(colorsAnimation);
            }
        } else if (callback == LottieProperty.BLUR_RADIUS) {
            // If a blur animation exists, only its callback is swapped; otherwise a new animation
            // is created and registered, so draw starts applying blur.
            if (blurAnimation != null) {
                blurAnimation.setValueCallback(property);
            } else {
                blurAnimation = new AnimatedValueDrawable(property, null);
                blurAnimation.addUpdateListener(this);
                lottieDrawable.addAnimation(blurAnimation);
            }
        } else {
            // Drop-shadow keys have no effect when the holder had no drop-shadow effect at
            // construction.
            DropShadowContent dropShadowContent = this.dropShadowLayer;
            if (callback == LottieProperty.DROP_SHADOW_COLOR && dropShadowContent != null) {
                dropShadowContent.color.setValueCallback(property);
            } else if (callback == LottieProperty.DROP_SHADOW_OPACITY && dropShadowContent != null) {
                dropShadowContent.setOpacityCallback(property);
            } else if (callback == LottieProperty.DROP_SHADOW_DIRECTION && dropShadowContent != null) {
                dropShadowContent.direction.setValueCallback(property);
            } else if (callback == LottieProperty.DROP_SHADOW_DISTANCE && dropShadowContent != null) {
                dropShadowContent.distance.setValueCallback(property);
            } else if (callback == LottieProperty.DROP_SHADOW_RADIUS && dropShadowContent != null) {
                dropShadowContent.radius.setValueCallback(property);
            }
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        PointUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden)
            return;
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(((PathContent) contents.get(i)).getPath(), parentMatrix);
        }
        path.computeBounds(boundsRect, false);
        Shader shader;
        KeyframeAnimation startPointAnimation = this.startPointAnimation,
                endPointAnimation = this.endPointAnimation, gradientColorAnimation = this.gradientColorAnimation;
        // A gradientType of 1 selects a linear shader; any other value selects a radial one.
        if (gradientType == 1) {
            long hash = computeHash();
            // The int hash is widened to long for the cache lookup; a miss returns null and
            // triggers building a new shader.
            shader = (LinearGradient) this.linearGradientCache.get(hash, null);

            if (shader == null) {
                PointF startPoint = (PointF) startPointAnimation.getValue();
                PointF endPoint = (PointF) endPointAnimation.getValue();
                ColorStops gradientColors = (ColorStops) gradientColorAnimation.getValue();
                shader = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, resolveColors(gradientColors.colors),
                        gradientColors.positions, Shader.TileMode.CLAMP);
                linearGradientCache.put(hash, shader);
            }
        } else {
            long hash = computeHash();
            shader = (RadialGradient) this.radialGradientCache.get(hash, null);

            if (shader == null) {
                PointF startPoint = (PointF) startPointAnimation.getValue();
                PointF endPoint = (PointF) endPointAnimation.getValue();
                ColorStops gradientColors = (ColorStops) gradientColorAnimation.getValue();
                int[] colors = resolveColors(gradientColors.colors);
                float[] positions = gradientColors.positions;
                float x0 = startPoint.x;
                float y0 = startPoint.y;
                // The radius is the distance from the start point to the end point, so start (0,0)
                // and end (3,4) give 5; coincident points give 0, which is replaced by 0.001
                // because RadialGradient rejects a radius that is not positive.
                float distance = (float) Math.hypot(endPoint.x - x0, endPoint.y - y0);
                float radius = distance <= 0 ? 0.001f : distance;
                shader = new RadialGradient(x0, y0, radius, colors, positions, Shader.TileMode.CLAMP);
                this.radialGradientCache.put(hash, shader);
            }
        }
        // The path was already transformed by parentMatrix while the shader coordinates come from
        // the animations untransformed, so the same matrix keeps the gradient aligned with the
        // shape.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }

        if (blurAnimation != null) {
            float blurRadius = ((Float) blurAnimation.getValue()).floatValue();
            // A zero radius removes the mask filter; a non-zero radius builds a NORMAL blur only
            // when it differs from lastBlurRadius, and otherwise the filter already on the paint
            // is kept.
            if (blurRadius == 0f) {
                paint.setMaskFilter(null);
            } else if (blurRadius != lastBlurRadius) {
                paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
            }

            lastBlurRadius = blurRadius;
        }

        if (dropShadowLayer != null) {
            // The drop-shadow settings are applied to the same paint just before the path is
            // drawn.
            dropShadowLayer.applyTo(paint);
        }

        // Opacity is a 0 to 100 percentage scaled by parentAlpha, so parentAlpha 255 with opacity
        // 50 gives 127 after truncation; the result is clamped to 0 to 255.
        int i = (int) (parentAlpha / 255f * ((Integer) opacityAnimation.getValue()).intValue() / 100f * 255f);
        paint.setAlpha(Math.max(0, Math.min(255, i)));
        canvas.drawPath(path, paint);
        PhotoSource.endSection();
    }

    // Cache key built from the progress of the start point, end point and color animations.
    public final int computeHash() {
        // Each progress is rounded to a bucket index; for example, progress 0.5 with 20 steps
        // gives 10.
        int gradientStartPointProgress = Math.round(startPointAnimation.progress * cacheSteps);
        int gradientEndPointProgress = Math.round(endPointAnimation.progress * cacheSteps);
        int gradientColorProgress = Math.round(gradientColorAnimation.progress * cacheSteps);
        // Zero buckets are skipped rather than multiplied in, so all-zero progress yields 17, and
        // a start bucket of 10 alone yields 17 * 31 * 10 = 5270.
        int hash = 17;
        if (gradientStartPointProgress != 0) {
            hash = hash * 31 * gradientStartPointProgress;
        }
        if (gradientEndPointProgress != 0) {
            hash = hash * 31 * gradientEndPointProgress;
        }
        if (gradientColorProgress != 0) {
            hash = hash * 31 * gradientColorProgress;
        }
        return hash;
    }

    @Override
    public final String getName() {
        return name;
    }
}
