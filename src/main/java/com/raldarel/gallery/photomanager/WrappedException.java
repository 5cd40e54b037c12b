/*
 * A checked exception carrying a message and its causing exception.
 */
package com.raldarel.gallery.photomanager;

public final class WrappedException extends Exception {
    public WrappedException(String str, Exception e) {
        super(str, e);
    }
}
