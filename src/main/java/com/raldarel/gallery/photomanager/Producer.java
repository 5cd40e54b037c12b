package com.raldarel.gallery.photomanager;

/** A function of no arguments. */
public interface Producer {
    Object invoke();
}
