package com.raldarel.gallery.photomanager;

/**
 * A guideline widget: placed relativeBegin pixels from the parent's start, relativeEnd from
 * its end, or at relativePercent of the parent (-1 means unset). Orientation 1 is vertical.
 */
public class ChainLayoutParams extends ConstraintWidget {
    public int orientation;
    /**
     * -1 marks each placement as unset, since 0 is a valid offset.
     */
    public int relativeBegin = -1;
    public int relativeEnd = -1;
    public float relativePercent = -1.0f;
}
