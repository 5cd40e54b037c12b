package com.raldarel.gallery.photomanager;

/** One of the shared function objects, told apart by kind. */
public final class SharedLambda {
    public final int kind;

    public SharedLambda(int kind) {
        this.kind = kind;
    }
}
