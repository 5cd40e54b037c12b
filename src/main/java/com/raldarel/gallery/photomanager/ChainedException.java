/*
 * Exception that carries a numeric code with its message. The message-only constructor records a
 * code of -1. One constructor takes another ChainedException as its cause.
 */
package com.raldarel.gallery.photomanager;

public final class ChainedException extends BaseException {
    public final int code;

    public ChainedException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ChainedException(int code, String message, ChainedException cause) {
        super(message, cause);
        this.code = code;
    }

    public ChainedException(String message) {
        super(message, 0);
        this.code = -1;
    }

    public ChainedException(int code, String message, int extra) {
        super(message, 0);
        this.code = code;
    }
}
