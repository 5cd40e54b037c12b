/*
 * Signals a failed configuration-update parse; the constructors pass a message and an optional
 * cause up, and the error code is not stored.
 */
package com.raldarel.gallery.photomanager;

public class ConfigParseException extends AppException {
    public ConfigParseException(Throwable t) {
        super("Unable to parse config update message.", t);
    }

    public ConfigParseException(String s, int errorCode) {
        super(s);
    }

    public ConfigParseException(String s, Exception ex) {
        super(s, ex);
    }
}
