package com.raldarel.gallery.photomanager;

/** Holds the message instance a builder or reader works on (subclasses cast it to its type). */
public abstract class BaseSpecHolder {
    /**
     * Fixed for the holder's life; setters write into it in place, so everyone holding the
     * instance sees the change.
     */
    public final Object instance;

    protected BaseSpecHolder(Object instance) {
        this.instance = instance;
    }

    /** Called before each setter; the instance is never handed out, so it is written in place. */
    public final void copyOnWrite() {
    }
}
