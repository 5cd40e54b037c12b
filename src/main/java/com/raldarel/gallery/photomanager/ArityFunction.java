package com.raldarel.gallery.photomanager;

/** A function that reports its number of arguments. */
public interface ArityFunction {
    /**
     * How many arguments the function takes; BaseLambda reports the value it was built with.
     */
    int getArity();
}
