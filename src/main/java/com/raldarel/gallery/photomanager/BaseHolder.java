package com.raldarel.gallery.photomanager;

/** Holds one value given at construction. */
public abstract class BaseHolder {
    /**
     * The reference is fixed at construction, though the object it points to may still change.
     */
    public final Object value;

    protected BaseHolder(Object value) {
        this.value = value;
    }
}
