package com.raldarel.gallery.photomanager;

/** A barrier widget: its side (barrierType), margin and whether gone widgets count. */
public class HelperParams extends ConstraintWidget {
    public int barrierType;
    public int margin;
    /**
     * Gone widgets count unless this is cleared.
     */
    public boolean allowsGoneWidget = true;
}
