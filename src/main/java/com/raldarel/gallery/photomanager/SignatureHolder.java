package com.raldarel.gallery.photomanager;

/** Holds the key of the element that a combined operation keeps first. */
public final class SignatureHolder implements MarkerInterface5 {
    public static final SignatureHolder KEY = new SignatureHolder();

    /** Image-loader role: the shared key of the default (no-transition) options. */
    public static final Key defaultKey = new Key() {
    };
}
