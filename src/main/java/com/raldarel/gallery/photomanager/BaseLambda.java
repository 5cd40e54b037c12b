package com.raldarel.gallery.photomanager;

/** Base of the function classes: knows how many arguments the function takes. */
public abstract class BaseLambda implements ArityFunction {
    /**
     * Fixed when the function is built; getArity returns it unchanged.
     */
    public final int arity;

    public BaseLambda(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }
}
