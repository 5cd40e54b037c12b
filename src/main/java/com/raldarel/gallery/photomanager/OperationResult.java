package com.raldarel.gallery.photomanager;

/** State of an operation of the work manager, with its code. */
public abstract class OperationResult {
    /**
     * The state's code, fixed at construction by the subclass.
     */
    public final int code;

    protected OperationResult(int code) {
        this.code = code;
    }
}
