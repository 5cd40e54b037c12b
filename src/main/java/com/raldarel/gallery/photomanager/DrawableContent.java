package com.raldarel.gallery.photomanager;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/** A content that draws itself (a fill, a stroke, a group). */
public interface DrawableContent extends ContentNode {
    /**
     * parentMatrix maps this content into the canvas; parentAlpha is the alpha the enclosing
     * groups pass down.
     */
    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    /** Sets outBounds to the drawn area in the parent's coordinates. */
    void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);
}
