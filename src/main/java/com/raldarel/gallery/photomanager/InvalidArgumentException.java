/*
 * Checked exception carrying only a message, which may be null.
 */
package com.raldarel.gallery.photomanager;

import java.util.Locale;

public final class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String str) {
        super(str);
        if (str != null) {
            str.toLowerCase(Locale.US);
        }
    }
}
