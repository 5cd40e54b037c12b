package com.raldarel.gallery.photomanager;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

/**
 * The outline of an ellipse shape: an oval of the animated size around the animated position,
 * drawn the other way round when reversed, cut by the trim segments before it. The outline is
 * kept until an animated value changes.
 */
public final class TextLayerNode implements PathContent, AnimationListener {
    public final AnimationComposition2 drawable;
    public final TextLayerContent shape;
    public final KeyframeAnimation sizeAnimation;
    public final KeyframeAnimation positionAnimation;
    public final TrimPathContainer trimPaths = new TrimPathContainer(0);
    private final Path path = new Path();
    private final RectF oval = new RectF();
    private boolean pathValid;

    public TextLayerNode(AnimationComposition2 drawable, AnimatedDrawableHolder layer, TextLayerContent shape) {
        this.drawable = drawable;
        this.shape = shape;
        // Both animations are added to the layer and listened to; any change marks the cached
        // outline stale.
        this.sizeAnimation = shape.paint.getBaseValue();
        this.positionAnimation = shape.layout.getBaseValue();
        layer.addAnimation(this.sizeAnimation);
        layer.addAnimation(this.positionAnimation);
        this.sizeAnimation.addUpdateListener(this);
        this.positionAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // Drops the cached outline; the next getPath rebuilds it from the current values.
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    /** Takes the trim segments that trim each shape together (type 1) from the contents before. */
    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        for (Object content : contentsBefore) {
            if (content instanceof TrimSegment && ((TrimSegment) content).type == 1) {
                // Trim segments also report changes here, so editing a trim rebuilds the outline
                // too.
                this.trimPaths.items.add(content);
                ((TrimSegment) content).addListener(this);
            }
        }
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // multiline is the shape's hidden flag, editable its reversed flag.
        if (!this.shape.multiline) {
            PointF size = (PointF) this.sizeAnimation.getValue();
            PointF position = (PointF) this.positionAnimation.getValue();
            // size is the full width and height; e.g. size 40x20 at (100,50) gives the box 80,40
            // to 120,60.
            this.oval.set(position.x - size.x / 2f, position.y - size.y / 2f, position.x + size.x / 2f, position.y + size.y / 2f);
            this.path.addOval(this.oval, this.shape.editable ? Path.Direction.CCW : Path.Direction.CW);
            this.trimPaths.trim(this.path);
        }
        this.pathValid = true;
        return this.path;
    }
}
