package com.raldarel.gallery.photomanager;

/** A named property; the name may be null. */
public abstract class Property {
    public final String name;

    protected Property(String name) {
        this.name = name;
    }
}
