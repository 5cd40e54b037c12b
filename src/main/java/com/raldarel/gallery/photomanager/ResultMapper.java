package com.raldarel.gallery.photomanager;

/** A function of one argument. */
public interface ResultMapper {
    /**
     * Argument and result are untyped; callers cast to what they expect.
     */
    Object apply(Object obj);
}
