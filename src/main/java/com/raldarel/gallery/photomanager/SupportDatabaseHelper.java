package com.raldarel.gallery.photomanager;

import java.io.Closeable;

/**
 * Closeable, so a holder should be released with close() or try-with-resources.
 */
public interface SupportDatabaseHelper extends Closeable {
    SupportDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean z);
}
