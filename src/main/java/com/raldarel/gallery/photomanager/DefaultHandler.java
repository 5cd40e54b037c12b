package com.raldarel.gallery.photomanager;

/**
 * R8-merged handler. Image loader role: names a disk-cache file after the hash code of its URI.
 */
public final class DefaultHandler {
    public DefaultHandler() {
    }

    public final String generate(String imageUri) {
        return String.valueOf(imageUri.hashCode());
    }
}
