/*
 * IOException raised for a reset stream. It keeps the ErrorCode and includes it in the message.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode2) {
        super("stream was reset: " + errorCode2);
        this.errorCode = errorCode2;
    }
}
