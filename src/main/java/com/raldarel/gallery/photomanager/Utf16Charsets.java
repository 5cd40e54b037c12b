package com.raldarel.gallery.photomanager;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The US-ASCII charset, the only one a mode 0 CharsetHolder reads: lines are split on the single
 * byte 10, which only a one-byte charset keeps whole.
 */
public final class Utf16Charsets {
    public static final Charset CHARSET = StandardCharsets.US_ASCII;

    private Utf16Charsets() {
    }
}
