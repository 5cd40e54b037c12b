package com.raldarel.gallery.photomanager;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charsets message text is read and written in.
 */
public final class CharsetConstants {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    /**
     * Alias of UTF_8, so text is read and written as UTF-8 whatever the device's default charset.
     */
    public static final Charset defaultCharset = UTF_8;

    private CharsetConstants() {
    }
}
