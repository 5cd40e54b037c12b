package com.raldarel.gallery.photomanager;

/**
 * R8-merged handler. Image loader role: names a disk-cache file after the hash code of its URI.
 */
public final class DefaultHandler {
    /** The role number, for the handlers built with one (ErrorCallback.DEFAULT: 6). */
    public int kind;

    public DefaultHandler() {
    }

    public DefaultHandler(int kind) {
        this.kind = kind;
    }

    public final String generate(String imageUri) {
        // String.hashCode is the same on every run, so a URI always maps to the same name; it may
        // be negative, for example "-42".
        return String.valueOf(imageUri.hashCode());
    }
}
