package com.raldarel.gallery.photomanager;

import java.io.Closeable;

/** Binds values to the 1-based argument slots of a statement or query. */
public interface ProtoWriter extends Closeable {
    /**
     * Slots count from 1: the first ? of the SQL is index 1.
     */
    void writeBytes(int index, byte[] value);

    void writeDouble(int index, double value);

    void writeLong(int index, long value);

    void writeString(int index, String value);

    /** Binds SQL NULL. */
    void writeTag(int index);
}
