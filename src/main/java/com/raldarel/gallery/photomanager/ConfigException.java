package com.raldarel.gallery.photomanager;

/**
 * A Remote Config operation failed.
 */
public class ConfigException extends Exception {
    public ConfigException(String message, Throwable cause) {
        // cause holds the underlying failure and is read back through getCause().
        super(message, cause);
    }
}
