package com.raldarel.gallery.photomanager;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The UTF-8 charset, the only one a mode 1 CharsetHolder reads.
 */
public final class Utf8Charsets {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Utf8Charsets() {
    }
}
