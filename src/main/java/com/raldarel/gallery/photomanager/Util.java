package com.raldarel.gallery.photomanager;

/** Shared constants of the HTTP code. */
public final class Util {
    private Util() {
    }

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
}
