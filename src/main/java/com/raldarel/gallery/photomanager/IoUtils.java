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
        // A null is skipped, so this can run on a stream that was never opened.
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Reads the whole stream as UTF-8 text. */
    public static String readFully(java.io.InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Bytes are joined before decoding, so a character split across two reads still decodes
        // whole. The stream is not closed.
        return out.toString("UTF-8");
    }
}
