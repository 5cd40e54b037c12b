package com.raldarel.gallery.photomanager;

/**
 * Starts a field descriptor: its name, before its tag is known.
 */
public final class FieldSpecBuilder {
    public final String name;

    public FieldSpecBuilder(String name) {
        this.name = name;
    }
}
