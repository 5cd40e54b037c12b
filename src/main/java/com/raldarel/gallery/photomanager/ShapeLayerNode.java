/*
 * Draws a gradient stroke along the outlines that follow it in its shape group. The constructor
 * turns each animated stroke property into an animation, registers it with the layer and listens
 * to it, so each value change invalidates the drawable. setContents gathers the trims and paths,
 * and each draw rebuilds the shared Path and Paint from the current values.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes the outlines of the path contents after it with a linear (type 1) or radial gradient,
 * at the animated width and opacity, with its cap, join, miter limit and dash pattern.
 * ShapeLayerContent holds the stroke: fillColor the gradient colors, strokeColor the opacity,
 * shadowColor/highlightColor the start/end points, transform the width, startIndex/endIndex the
 * cap and join kinds, width the miter limit, effects the dash lengths, offset the dash offset and
 * visible the hidden flag.
 */
public final class ShapeLayerNode implements DrawableContent, AnimationListener {
    public final AnimationComposition2 drawable;
    public final ShapeLayerContent stroke;
    public final KeyframeAnimation colors;
    public final KeyframeAnimation opacity;
    public final KeyframeAnimation startPoint;
    public final KeyframeAnimation endPoint;
    public final KeyframeAnimation widthAnimation;
    public final List<KeyframeAnimation> dashes = new ArrayList<>();
    public final KeyframeAnimation dashOffset;
    public final List<PathContent> paths = new ArrayList<>();
    public final TrimPathContainer trimPaths = new TrimPathContainer(0);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ShapeLayerNode(AnimationComposition2 drawable, AnimatedDrawableHolder layer, ShapeLayerContent stroke) {
        this.drawable = drawable;
        this.stroke = stroke;
        this.paint.setStyle(Paint.Style.STROKE);
        // The int value indexes the platform enum by ordinal, so it must lie within the constants
        // of Paint.Cap (and of Paint.Join for the join below), or this throws
        // ArrayIndexOutOfBoundsException.
        this.paint.setStrokeCap(Paint.Cap.values()[DraweeChecker.getIntValue(stroke.startIndex)]);
        this.paint.setStrokeJoin(Paint.Join.values()[DraweeChecker.getIntValue(stroke.endIndex)]);
        this.paint.setStrokeMiter(stroke.width);
        this.colors = add(layer, stroke.fillColor.getBaseValue());
        this.opacity = add(layer, stroke.strokeColor.getBaseValue());
        this.startPoint = add(layer, stroke.shadowColor.getBaseValue());
        this.endPoint = add(layer, stroke.highlightColor.getBaseValue());
        this.widthAnimation = add(layer, stroke.transform.getBaseValue());
        for (Object dash : stroke.effects) {
            this.dashes.add(add(layer, ((AnimatableValue2) dash).getBaseValue()));
        }
        // The dash offset is optional; when it is absent, draw uses a phase of 0.
        this.dashOffset = stroke.offset == null ? null : add(layer, stroke.offset.getBaseValue());
    }

    /**
     * Listening to the animation makes each value change call onValueChanged, which redraws the
     * drawable; the animation is also registered with the layer.
     */
    private KeyframeAnimation add(AnimatedDrawableHolder layer, KeyframeAnimation animation) {
        animation.addUpdateListener(this);
        layer.addAnimation(animation);
        return animation;
    }

    @Override
    public void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    /** Trim segments (type 1) come from the contents before, the outlines from those after. */
    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        for (Object content : contentsBefore) {
            if (content instanceof TrimSegment && ((TrimSegment) content).type == 1) {
                // Only trims of type 1 that come before this stroke are kept, and the node is
                // added as a listener on each one.
                this.trimPaths.items.add(content);
                ((TrimSegment) content).addListener(this);
            }
        }
        for (Object content : contentsAfter) {
            if (content instanceof PathContent) {
                this.paths.add((PathContent) content);
            }
        }
    }

    /**
     * Returns the one shared Path, refilled from every collected outline mapped through
     * parentMatrix and then cut by the trims, so draw and getBounds each rebuild it.
     */
    private Path buildPath(Matrix parentMatrix) {
        this.path.reset();
        for (PathContent content : this.paths) {
            this.path.addPath(content.getPath(), parentMatrix);
        }
        this.trimPaths.trim(this.path);
        return this.path;
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        buildPath(parentMatrix).computeBounds(outBounds, false);
        // A stroke reaches half its width beyond the outline on each side, so a width of 4 widens
        // the bounds by 2 all round.
        float halfWidth = ((Number) this.widthAnimation.getValue()).floatValue() / 2f;
        outBounds.set(outBounds.left - halfWidth, outBounds.top - halfWidth, outBounds.right + halfWidth, outBounds.bottom + halfWidth);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (this.stroke.visible) {
            return;
        }
        buildPath(parentMatrix);
        PointF start = new PointF();
        // start is copied into a new PointF, while end is used as the animation returns it.
        start.set((PointF) this.startPoint.getValue());
        PointF end = (PointF) this.endPoint.getValue();
        ColorStops stops = (ColorStops) this.colors.getValue();
        Shader shader;
        if (this.stroke.type == 1) {
            shader = new LinearGradient(start.x, start.y, end.x, end.y, stops.colors, stops.positions, Shader.TileMode.CLAMP);
        } else {
            float radius = (float) Math.hypot(end.x - start.x, end.y - start.y);
            // RadialGradient rejects a radius of zero or less, so coincident points fall back to
            // 0.001; with start at (0, 0) and end at (3, 4) the radius is 5.
            shader = new RadialGradient(start.x, start.y, radius <= 0 ? 0.001f : radius, stops.colors, stops.positions, Shader.TileMode.CLAMP);
        }
        // The gradient points are in untransformed space while the path has already been mapped by
        // parentMatrix, so the shader gets the same matrix to line up with the path.
        shader.setLocalMatrix(parentMatrix);
        this.paint.setShader(shader);
        // mapRadius(1) gives the matrix's scale, so under a 2x scale a width of 3 strokes at 6
        // pixels; dash lengths and the dash offset are scaled the same way.
        float scale = parentMatrix.mapRadius(1f);
        this.paint.setStrokeWidth(((Number) this.widthAnimation.getValue()).floatValue() * scale);
        if (!this.dashes.isEmpty()) {
            // DashPathEffect needs an even number of intervals, so an odd pattern is repeated: 3
            // dashes a, b, c give 6 intervals a, b, c, a, b, c, picked by i modulo the size.
            float[] intervals = new float[this.dashes.size() % 2 == 0 ? this.dashes.size() : this.dashes.size() * 2];
            for (int i = 0; i < intervals.length; i++) {
                // Android needs positive intervals; 0.1 stands in for zero-length dashes.
                intervals[i] = Math.max(0.1f, ((Number) this.dashes.get(i % this.dashes.size()).getValue()).floatValue() * scale);
            }
            float phase = this.dashOffset == null ? 0f : ((Number) this.dashOffset.getValue()).floatValue() * scale;
            this.paint.setPathEffect(new DashPathEffect(intervals, phase));
        }
        // Opacity is a percentage scaled by the parent alpha: parentAlpha 255 and opacity 50 give
        // 127 after truncation, and the result is then clamped to 0..255.
        int alpha = (int) (parentAlpha / 255f * ((Number) this.opacity.getValue()).floatValue() / 100f * 255f);
        this.paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        canvas.drawPath(this.path, this.paint);
    }
}
