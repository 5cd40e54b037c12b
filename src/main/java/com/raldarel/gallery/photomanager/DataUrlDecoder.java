/*
 * Checks that a string is a base64 image data URL and returns the decoded payload as an in-memory
 * stream; each failed check throws IllegalArgumentException.
 */
package com.raldarel.gallery.photomanager;

import android.util.Base64;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Opens the base64 payload of a data URL ("data:image/png;base64,...") as a stream.
 */
public final class DataUrlDecoder {
    private DataUrlDecoder() {
    }

    public static InputStream decode(String url) {
        if (!url.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int comma = url.indexOf(',');
        if (comma == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        // Only the header before the first comma is checked: "data:image/png;base64" passes, while
        // "data:image/png" fails.
        if (!url.substring(0, comma).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        return new ByteArrayInputStream(Base64.decode(url.substring(comma + 1), Base64.DEFAULT));
    }
}
