package com.raldarel.gallery.photomanager;

/** A function of two arguments. */
public interface PairFunction {
    /**
     * Called with the two arguments in order; the result may be null.
     */
    Object invoke(Object p1, Object p2);
}
