/*
 * Builds an Android Path for a star or polygon shape from animated values: point count, position,
 * rotation, radii and roundedness. The shape is one content item of an animation layer. The
 * constructor registers each animation with the layer model and listens to it. Any change clears
 * pathValid and asks the callback to redraw. getPath rebuilds lazily: it resets the path, draws a
 * star or polygon picked from type, closes it, applies the collected trim segments and then caches
 * it until the next change. Inner radius and inner roundedness exist only when type is 1.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PolystarContent implements PathContent, AnimationListener, ShapeProvider {
    public final AnimationComposition2 callback;
    public final Path path = new Path();
    public final TrimPathContainer pathCache = new TrimPathContainer(0);
    public final String name;
    public final FloatAnimatable outerRadius;
    public final FloatAnimatable outerRoundedness;
    public final FloatAnimatable innerRadius;
    public final FloatAnimatable innerRoundedness;
    public final FloatAnimatable rotation;
    public final FloatAnimatable points;
    public final KeyframeAnimation position;
    public final boolean reversed;
    public final boolean hidden;
    public final int type;

    /**
     * True while path matches the current animation values; onValueChanged clears it and getPath
     * sets it after a rebuild.
     */
    public boolean pathValid;

    public PolystarContent(AnimationComposition2 callback, AnimatedDrawableHolder layerModel,
                           DefaultSpec polystarShape) {
        this.callback = callback;
        name = polystarShape.name;
        type = polystarShape.level;
        hidden = polystarShape.enabled;
        reversed = polystarShape.strict;
        this.points = (FloatAnimatable) polystarShape.first.getBaseValue();
        position = polystarShape.second.getBaseValue();
        rotation = (FloatAnimatable) polystarShape.third.getBaseValue();
        outerRadius = (FloatAnimatable) polystarShape.fifth.getBaseValue();
        outerRoundedness = (FloatAnimatable) polystarShape.seventh.getBaseValue();
        // Only type 1 gets inner radius and inner roundedness; for other types these fields stay
        // null and are neither registered with the layer nor listened to.
        if (type == 1) {
            innerRadius = (FloatAnimatable) polystarShape.fourth.getBaseValue();
            innerRoundedness = (FloatAnimatable) polystarShape.sixth.getBaseValue();
        } else {
            innerRadius = null;
            innerRoundedness = null;
        }

        layerModel.addAnimation(points);
        layerModel.addAnimation(position);
        layerModel.addAnimation(rotation);
        layerModel.addAnimation(outerRadius);
        layerModel.addAnimation(outerRoundedness);
        if (type == 1) {
            layerModel.addAnimation(innerRadius);
            layerModel.addAnimation(innerRoundedness);
        }

        points.addUpdateListener(this);
        position.addUpdateListener(this);
        rotation.addUpdateListener(this);
        outerRadius.addUpdateListener(this);
        outerRoundedness.addUpdateListener(this);
        if (type == 1) {
            innerRadius.addUpdateListener(this);
            innerRoundedness.addUpdateListener(this);
        }
    }

    @Override
    public void onValueChanged() {
        // Marks the cached path stale before invalidating, so the redraw that follows makes
        // getPath rebuild from the new values.
        pathValid = false;
        callback.invalidateSelf();
    }

    @Override
    public void setContents(List contents, List contentsAfter) {
        for (int i = 0; i < contents.size(); i++) {
            ContentNode content = (ContentNode) contents.get(i);
            if (content instanceof TrimSegment) {
                TrimSegment trimPathContent = (TrimSegment) content;
                // Only trim segments whose type is 1 are collected; getPath applies them to the
                // finished outline, and this object registers as their listener.
                if (trimPathContent.type == 1) {
                    pathCache.items.add(trimPathContent);
                    trimPathContent.addListener(this);
                }
            }
        }
    }

    @Override
    public void addValueCallback(LinkedNode callback, Object property) {
        if (property == LottieProperty.POLYSTAR_POINTS) {
            points.setValueCallback(callback);
        } else if (property == LottieProperty.POLYSTAR_ROTATION) {
            rotation.setValueCallback(callback);
        } else if (property == LottieProperty.POSITION) {
            position.setValueCallback(callback);
        } else if (property == LottieProperty.POLYSTAR_INNER_RADIUS && innerRadius != null) {
            innerRadius.setValueCallback(callback);
        } else if (property == LottieProperty.POLYSTAR_OUTER_RADIUS) {
            outerRadius.setValueCallback(callback);
        } else if (property == LottieProperty.POLYSTAR_INNER_ROUNDEDNESS && innerRoundedness != null) {
            innerRoundedness.setValueCallback(callback);
        } else if (property == LottieProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
            outerRoundedness.setValueCallback(callback);
        }
    }

    @Override public void resolveKeyPath(
            KeyPath keyPath, int depth, ArrayList<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        PointUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();

        // A hidden shape is cached as an empty path without drawing anything.
        if (hidden) {
            pathValid = true;
            return path;
        }

        switch (DraweeChecker.getIntValue(type)) {
            case 0:
                createStarPath();
                break;
            case 1:
                createPolygonPath();
                break;
        }
        path.close();

        // Trimming runs on the complete closed outline, after the star or polygon has been drawn
        // and offset.
        pathCache.trim(path);
        pathValid = true;
        return path;
    }

    private void createStarPath() {
        // numPoints may be fractional; the fraction is drawn as one partial point.
        float numPoints = (Float) points.getValue();
        // Rotation minus 90 degrees puts the first vertex straight up when rotation is 0, since
        // sin(-90°) = -1 gives negative y, which is up in screen coordinates.
        double currentAngleRadians = Math.toRadians((rotation == null ? 0.0 : (Float) rotation.getValue()) - 90.0);
        // Each point takes one full step: the outer vertex and the following inner vertex are each
        // a half step apart. For 5 points the step is 72° and the half step is 36°.
        float anglePerPoint = (float) (2 * Math.PI / numPoints);
        if (reversed) {
            // reversed negates the step, so the outline is traced in the opposite direction.
            anglePerPoint *= -1.0f;
        }
        float halfPerPoint = anglePerPoint / 2.0f;
        // For 5.5 points the fraction is 0.5 and the step is about 65.45°. The start angle is then
        // pushed on by (1 - 0.5) × 32.73° ≈ 16.36°.
        float partialPointAmount = numPoints - (int) (numPoints);
        if (partialPointAmount != 0) {
            currentAngleRadians += (1.0f - partialPointAmount) * halfPerPoint;
        }

        float longRadius = (Float) outerRadius.getValue();
        float shortRadius = (Float) innerRadius.getValue();
        float innerRoundedness =
                this.innerRoundedness != null ? (Float) this.innerRoundedness.getValue() / 100f : 0;
        float outerRoundedness =
                this.outerRoundedness != null ? (Float) this.outerRoundedness.getValue() / 100f : 0;

        float partialPointRadius = 0;
        float x;
        float y;
        if (partialPointAmount != 0) {
            // A partial point starts at a radius computed from the outer radius, the inner radius
            // and the fraction. Only a fraction-scaled half step is advanced, instead of a full
            // half step.
            partialPointRadius = WindowUtils2.interpolate(longRadius, shortRadius, partialPointAmount, shortRadius);
            x = (float) (partialPointRadius * Math.cos(currentAngleRadians));
            y = (float) (partialPointRadius * Math.sin(currentAngleRadians));
            path.moveTo(x, y);
            currentAngleRadians += ((anglePerPoint * partialPointAmount) / 2f);
        } else {
            x = (float) (longRadius * Math.cos(currentAngleRadians));
            y = (float) (longRadius * Math.sin(currentAngleRadians));
            path.moveTo(x, y);
            currentAngleRadians += halfPerPoint;
        }
        // There are two segments per point, with a fractional count rounded up: 5 points give 10
        // segments and 5.5 points give 12.
        double numSegments = Math.ceil(numPoints) * 2;

        // Starts false because the first vertex was placed on the outer radius, so the first
        // segment runs to an inner (shortRadius) vertex.
        boolean longSegment = false;
        for (int i = 0; i < numSegments; i++) {
            float radius = longSegment ? longRadius : shortRadius;
            float dTheta = halfPerPoint;
            // With a partial point, the second-to-last step is shortened by the fraction and the
            // last vertex lands on partialPointRadius, which brings the outline back to its
            // starting vertex.
            if (partialPointRadius != 0 && i == numSegments - 2) {
                dTheta = (anglePerPoint * partialPointAmount) / 2f;
            }
            if (partialPointRadius != 0 && i == numSegments - 1) {
                radius = partialPointRadius;
            }
            float previousX = x;
            float previousY = y;
            x = (float) (radius * Math.cos(currentAngleRadians));
            y = (float) (radius * Math.sin(currentAngleRadians));

            if (innerRoundedness == 0 && outerRoundedness == 0) {
                path.lineTo(x, y);
            } else {
                // Control-point distances of the cubic curve that rounds the corners
                float outerRoundedness1 = longSegment ? innerRoundedness : outerRoundedness;
                float outerRadius = longSegment ? shortRadius : longRadius;
                float innerRoundedness1 = longSegment ? outerRoundedness : innerRoundedness;
                float innerRadius = longSegment ? longRadius : shortRadius;

                // Scales every cable: length = radius × roundedness fraction × MAGIC. A radius of
                // 100 at 50% roundedness gives 100 × 0.5 × 0.47829 ≈ 23.9.
                final float MAGIC = 0.47829f;

                // Control points lie along the tangents of the previous and the current point
                double previousTangent = (float) (Math.atan2(previousY, previousX) - Math.PI / 2);
                float previousDx = (float) Math.cos(previousTangent);
                float previousDy = (float) Math.sin(previousTangent);

                double tangent = (float) (Math.atan2(y, x) - Math.PI / 2);
                float dx = (float) Math.cos(tangent);
                float dy = (float) Math.sin(tangent);

                float previousCableLength = outerRadius * outerRoundedness1 * MAGIC;
                float previousCableX = previousDx * previousCableLength;
                float previousCableY = previousCableLength * previousDy;

                float cableLength = innerRadius * innerRoundedness1 * MAGIC;
                float cableX = dx * cableLength;
                float cableY = cableLength * dy;

                // For a partial point, the first and last cables are shrunk by the fraction, so
                // the smaller tip gets proportionally smaller rounding.
                if (partialPointAmount != 0) {
                    if (i == 0) {
                        previousCableX *= partialPointAmount;
                        previousCableY *= partialPointAmount;
                    } else if (i == numSegments - 1) {
                        cableX *= partialPointAmount;
                        cableY *= partialPointAmount;
                    }
                }
                // The cable is subtracted at the previous vertex and added at the current one, so
                // the curve leaves and arrives along tangents perpendicular to each vertex's
                // radius.
                path.cubicTo(previousX - previousCableX, previousY - previousCableY, x + cableX, y + cableY, x,
                        y);
            }

            currentAngleRadians += dTheta;
            longSegment = !longSegment;
        }

        // The star is traced around the origin and moved to the animated position only at the end.
        PointF position = (PointF) this.position.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    private void createPolygonPath() {
        // The point count is floored, so 5.9 draws a pentagon; polygons never have partial points.
        int points = (int) Math.floor((Float) this.points.getValue());
        double currentAngle = Math.toRadians((rotation == null ? 0.0 : (Float) rotation.getValue()) - 90.0);
        // Polygons use only outer roundedness, read as a percentage: 40 becomes 0.4.
        float roundedness = (Float) this.outerRoundedness.getValue() / 100f;
        float outerRadius = (Float) this.outerRadius.getValue();

        float x = (float) (outerRadius * Math.cos(currentAngle));
        float y = (float) (outerRadius * Math.sin(currentAngle));
        path.moveTo(x, y);
        double anglePerPoint = (float) (2 * Math.PI / points);
        currentAngle += anglePerPoint;
        // Math.ceil of an int is that int, so the loop draws exactly points edges and its last
        // vertex returns to the start, up to float rounding.
        for (int i = 0; i < Math.ceil(points); i++) {
            float previousX = x;
            float previousY = y;
            x = (float) (outerRadius * Math.cos(currentAngle));
            y = (float) (outerRadius * Math.sin(currentAngle));

            if (roundedness != 0) {
                // Control points lie along the tangents of the previous and the current point
                double previousTangent = (float) (Math.atan2(previousY, previousX) - Math.PI / 2);
                float previousDx = (float) Math.cos(previousTangent);
                float previousDy = (float) Math.sin(previousTangent);

                double tangent = (float) (Math.atan2(y, x) - Math.PI / 2);
                float dx = (float) Math.cos(tangent);
                float dy = (float) Math.sin(tangent);

                // Corner cable = radius × roundedness × 0.25: a radius of 100 at 40% gives 10 on
                // both ends of each edge.
                float cornerLength = outerRadius * roundedness * 0.25f;
                float cx = previousDx * cornerLength;
                float cy = previousDy * cornerLength;
                float cx2 = dx * cornerLength;
                float cy2 = cornerLength * dy;
                path.cubicTo(previousX - cx, previousY - cy, cx2 + x, cy2 + y, x, y);
            } else {
                path.lineTo(x, y);
            }
            currentAngle += anglePerPoint;
        }
        // The polygon is also built around the origin and offset to the animated position
        // afterwards.
        PointF position = (PointF) this.position.getValue();
        path.offset(position.x, position.y);
        path.close();
    }
}
