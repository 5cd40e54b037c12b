/*
 * An IOException signalling that a file ended before its expected data was read.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public final class UnexpectedEndOfFileException extends IOException {
    public UnexpectedEndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
