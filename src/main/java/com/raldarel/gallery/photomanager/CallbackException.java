/*
 * Unchecked exception that pairs an integer callback identifier with the throwable that caused it;
 * getCause returns the stored field.
 */
package com.raldarel.gallery.photomanager;

public final class CallbackException extends RuntimeException {
    public final int callbackName;
    public final Throwable cause;

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    public CallbackException(int callbackName, Throwable cause) {
        super(cause);
        // The identifier is validated before either field is set.
        WindowUtils2.checkArgument(callbackName, "callbackName");
        this.callbackName = callbackName;
        this.cause = cause;
    }
}
