/*
 * Abstract writer of a value to a raw address or an object field offset; two shared static
 * instances are built when the class loads.
 */
package com.raldarel.gallery.photomanager;

public abstract class MemoryAccessor {
    public static final LongAccessor longAccessor = new LongAccessor();

    public static final ObjectAccessor objectAccessor = new ObjectAccessor();

    public abstract void putAddress(long address, Object value);

    public abstract void putObjectField(Object target, long offset, Object newValue);
}
