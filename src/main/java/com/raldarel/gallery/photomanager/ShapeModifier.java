package com.raldarel.gallery.photomanager;

/** A content that changes the outlines of the shapes before it (rounded corners). */
public interface ShapeModifier {
    /**
     * ShapeAnimation passes each modifier's result to the next one, in list order.
     */
    ShapeData modifyShape(ShapeData shape);
}
