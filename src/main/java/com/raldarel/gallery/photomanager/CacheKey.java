package com.raldarel.gallery.photomanager;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key whose identifying data can be written into a message digest. Implementations
 * define {@link #equals} and {@link #hashCode}.
 */
public interface CacheKey {
    /**
     * Shared UTF-8 charset that implementations can use when encoding text into digest bytes.
     */
    Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /** Update the given messageDigest with data that identifies this cache key. */
    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
