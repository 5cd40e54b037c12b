/*
 * Wraps an image address so it works both as a load model and as its own cache key. Equality, hash
 * code and the cache digest all come from the address text alone, so two instances with the same
 * text match the same cache entry.
 */
package com.raldarel.gallery.photomanager;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

/**
 * An http(s) image address used as a model and as its own cache key.
 */
public final class GlideUrl implements CacheKey {
    public final String url;

    public GlideUrl(String url) {
        this.url = url;
    }

    public final URL toURL() throws MalformedURLException {
        return new URL(url);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(url.getBytes(UTF8_CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideUrl && url.equals(((GlideUrl) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
