/*
 * Returns the fixed buffer size 512; nothing is stored here.
 */
package com.raldarel.gallery.photomanager;

public abstract class DefaultBufferSize {
    public static int bufferSize() {
        return 512;
    }
}
