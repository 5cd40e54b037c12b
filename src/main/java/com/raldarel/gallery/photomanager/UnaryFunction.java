package com.raldarel.gallery.photomanager;

/** A function of one argument. */
public interface UnaryFunction {
    Object invoke(Object p1);
}
