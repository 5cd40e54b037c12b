package com.raldarel.gallery.photomanager;

import java.io.IOException;

/**
 * Thrown on reset() of a buffered stream whose mark was dropped because more than the mark limit
 * was read since.
 */
public final class InvalidMarkException extends IOException {
    public InvalidMarkException(String message) {
        // Being an IOException, it is caught by reset callers that already handle I/O errors.
        super(message);
    }
}
