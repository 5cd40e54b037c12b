package com.raldarel.gallery.photomanager;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Base exception that requires a non-empty detail message.
 */

public abstract class AppException extends Exception {
    /**
     * Constructs an {@code AppException} with the specified detail message.
     *
     * @param message The detail message (which is saved for later retrieval by
     *     the {@link #getMessage()} method).
     */
    public AppException(String message) {
        // checkNotEmpty throws on a null or empty message before the exception is built, so
        // getMessage() always has text.
        super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"));
    }

    /**
     * Constructs an {@code AppException} with the specified detail message and cause.
     *
     * @param message The detail message (which is saved for later retrieval by
     *     the {@link #getMessage()} method).
     * @param cause The cause (which is saved for later retrieval by the {@link
     *     #getCause()} method).
     */
    public AppException(String message, Throwable cause) {
        // Same message check. The cause is passed through unchecked.
        super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"), cause);
    }
}
