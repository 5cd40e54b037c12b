package com.raldarel.gallery.photomanager;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The UTF-16 charset, the only one a mode 0 CharsetHolder reads.
 */
public final class Utf16Charsets {
    public static final Charset CHARSET = StandardCharsets.UTF_16;

    private Utf16Charsets() {
    }
}
