package com.raldarel.gallery.photomanager;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing helpers for streams and files.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /** Closes c if not null, ignoring a failure to close. */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
