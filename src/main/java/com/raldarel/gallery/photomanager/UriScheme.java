package com.raldarel.gallery.photomanager;

import java.util.Locale;

/**
 * {@link Enum} used to determine the scheme of a String-encoded URI.
 */
public enum UriScheme {
    HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

    public final String scheme;
    public final String prefix;

    UriScheme(String scheme) {
        this.scheme = scheme;
        this.prefix = scheme + "://";
    }

    public static UriScheme fromUri(String uri) {
        if (uri != null) {
            for (UriScheme scheme : values()) {
                if (uri.toLowerCase(Locale.US).startsWith(scheme.prefix)) {
                    return scheme;
                }
            }
        }
        // Null input, or input that matches no prefix, gives UNKNOWN.
        return UNKNOWN;
    }

    public String stripPrefix(String uri) {
        if (!uri.toLowerCase(Locale.US).startsWith(prefix)) {
            throw new IllegalArgumentException(String.format("URI [%1$s] doesn't have expected scheme [%2$s]", uri, scheme));
        }
        return uri.substring(prefix.length());
    }

    public String buildUri(String path) {
        // The path is not checked, so a path that already has a prefix gets a second one.
        return prefix + path;
    }
}
