package com.raldarel.gallery.photomanager;

/** Checked exception with a message, an optional cause and a status number (0 when none). */
public class BaseException extends Exception {
    /**
     * 0 marks an exception made without a status; the message-only and cause constructors always
     * set 0.
     */
    public final int status;

    public BaseException(String message) {
        super(message);
        this.status = 0;
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
        this.status = 0;
    }

    public BaseException(String message, int status) {
        super(message);
        this.status = status;
    }
}
