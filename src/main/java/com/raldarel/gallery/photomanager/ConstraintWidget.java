package com.raldarel.gallery.photomanager;

/**
 * A widget of the constraint layout engine: its position, its parent and one run per axis that
 * resolves where it goes. The runs are set by the helper that places the widget.
 */
public class ConstraintWidget {
    public ConstraintWidget parent;
    /**
     * Both runs are null until the placing helper sets them.
     */
    public ConstraintHelper horizontalRun;
    public ConstraintHelper verticalRun;
    public int x;
    public int y;
}
