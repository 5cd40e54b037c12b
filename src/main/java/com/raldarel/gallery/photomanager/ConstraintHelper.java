package com.raldarel.gallery.photomanager;

/**
 * Resolves one axis of a widget: start and end nodes that are linked to other nodes and
 * resolve to pixel positions. Subclasses decide how they link and resolve.
 */
public abstract class ConstraintHelper implements LayoutPass {
    /**
     * The widget whose axis this run resolves.
     */
    public final ConstraintWidget widget;
    public int orientation;
    /**
     * Both nodes are owned by this run and are created with it.
     */
    public final ChainAnchor start = new ChainAnchor(this);
    public final ChainAnchor end = new ChainAnchor(this);

    public ConstraintHelper(ConstraintWidget widget) {
        this.widget = widget;
    }

    public abstract void onResolve(LayoutPass layoutPass);

    public abstract boolean isAdjustable();

    public abstract void linkToTargets();

    public abstract void clearTargets();

    public abstract void updateOutputs();
}
