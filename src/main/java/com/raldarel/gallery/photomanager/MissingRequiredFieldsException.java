package com.raldarel.gallery.photomanager;

/**
 * Thrown when attempting to build a message that does not have all required fields set.
 */
public final class MissingRequiredFieldsException extends RuntimeException {

    /**
     * Carries no list of fields; callers get only this fixed message.
     */
    public MissingRequiredFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
