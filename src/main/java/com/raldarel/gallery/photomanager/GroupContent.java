/*
 * Builds a shape group's content tree from its models. A transform model becomes the group's
 * transform, and the other models become child contents. After building, merge-path style
 * ContentGroup children take the contents before them. Drawing, bounds and getPath all combine the
 * parent matrix with that transform in the shared matrix field, so the three should not run at the
 * same time on one group. Key paths are resolved by descending only into nested groups whose name
 * matches.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * The contents of a shape group, built from its shape models; a transform model among them
 * becomes the group's transform. It draws, measures and outlines its children under that transform.
 */
public final class GroupContent implements DrawableContent, PathContent, AnimationListener {
    public final String name;
    public final boolean hidden;
    public final List contents = new ArrayList();
    public final Matrix matrix = new Matrix();
    /** Null when the group has no transform model. */
    public final TransformAnimation transform;
    private final AnimationComposition2 drawable;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public GroupContent(AnimationComposition2 drawable, AnimatedDrawableHolder layer, ShapeGroup shapeGroup, AnimationContext composition) {
        this.drawable = drawable;
        this.name = shapeGroup.name;
        // ShapeGroup.closed is the group's hidden flag.
        this.hidden = shapeGroup.closed;
        // If several transform models appear, the last one wins, and no transform is ever added to
        // contents.
        TransformAnimation groupTransform = null;
        for (Object shape : shapeGroup.shapes) {
            if (shape instanceof LottieLayer) {
                groupTransform = new TransformAnimation((LottieLayer) shape);
                groupTransform.addAnimationsTo(layer, this);
                continue;
            }
            ContentNode content = ((ContentFactory) shape).createContent(drawable, composition, layer);
            // Factories may return null, and such shapes are skipped.
            if (content != null) {
                this.contents.add(content);
            }
        }
        this.transform = groupTransform;
        // Greedy contents (merge paths) take the contents before them, the last one first.
        List greedy = new ArrayList();
        // Collected from the end, so the last greedy content consumes first and takes everything
        // before it that it wants.
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            if (this.contents.get(i) instanceof ContentGroup) {
                greedy.add(this.contents.get(i));
            }
        }
        // The iterator starts past the last element, so each consumer walks the list backwards and
        // can remove what it takes.
        for (Object content : greedy) {
            ((ContentGroup) content).consumeContents(this.contents.listIterator(this.contents.size()));
        }
    }

    @Override
    public void onValueChanged() {
        // A change to any animated value redraws the whole drawable.
        this.drawable.invalidateSelf();
    }

    /** Each child learns the contents before it: those of the parent, then its later siblings. */
    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        // Copied so that adding siblings never changes the caller's list.
        List before = new ArrayList(contentsBefore);
        // For contents [A, B, C] and parent list [P]: C gets [P] and [A, B], B gets [P, C] and
        // [A], and A gets [P, C, B] and [].
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            ContentNode content = (ContentNode) this.contents.get(i);
            content.setContents(before, this.contents.subList(0, i));
            before.add(content);
        }
    }

    /** The children that have an outline. */
    public List getContents() {
        List paths = new ArrayList();
        for (Object content : this.contents) {
            if (content instanceof PathContent) {
                paths.add(content);
            }
        }
        return paths;
    }

    private Matrix groupMatrix(Matrix parentMatrix) {
        this.matrix.set(parentMatrix);
        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
        }
        return this.matrix;
    }

    @Override
    public Path getPath() {
        // The same Path object is returned on every call, so a caller must copy it before calling
        // again.
        this.path.reset();
        if (this.hidden) {
            return this.path;
        }
        // Uses an identity parent, so the outline is in group space plus only this group's
        // transform.
        Matrix m = groupMatrix(new Matrix());
        for (Object content : getContents()) {
            this.path.addPath(((PathContent) content).getPath(), m);
        }
        return this.path;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        // A copy keeps the children's matrix stable, since the shared matrix field is rewritten on
        // every groupMatrix call.
        Matrix m = new Matrix(groupMatrix(parentMatrix));
        // Scales the parent alpha by the opacity percentage: a parent alpha of 255 at opacity 50
        // gives 127.
        int alpha = this.transform == null ? parentAlpha : (int) (parentAlpha / 255f * this.transform.getOpacity() / 100f * 255f);
        // Drawn from last to first, so the first content ends up on top.
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            Object content = this.contents.get(i);
            if (content instanceof DrawableContent) {
                ((DrawableContent) content).draw(canvas, m, alpha);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        Matrix m = new Matrix(groupMatrix(parentMatrix));
        // RectF.union treats an all-zero rect as empty, so the first non-empty child bounds
        // replace it rather than stretching out to the origin.
        outBounds.set(0, 0, 0, 0);
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            Object content = this.contents.get(i);
            if (content instanceof DrawableContent) {
                ((DrawableContent) content).getBounds(this.rect, m, applyParents);
                outBounds.union(this.rect);
            }
        }
    }

    /** Adds the children keyPath reaches from depth, looking into the groups it names. */
    public void resolveChildKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        for (Object content : this.contents) {
            if (content instanceof ShapeProvider) {
                ((ShapeProvider) content).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
            } else if (content instanceof GroupContent) {
                GroupContent group = (GroupContent) content;
                // Descends only when the group's name matches at this depth, then continues one
                // level deeper with the name added to the partial path.
                if (keyPath.matches(group.name, depth)) {
                    group.resolveChildKeyPath(keyPath, depth + 1, accumulator, currentPartialKeyPath.addKey(group.name));
                }
            }
        }
    }
}
