/*
 * Lazily created process-wide logger that holds the single shared LoggerImpl, itself created on
 * first use under a lock on LoggerImpl.class. Every method is gated by enabled, which starts
 * false, so calls do nothing until it is set. Once it is set, each message is formatted with
 * Locale.ENGLISH.
 */
package com.raldarel.gallery.photomanager;

import java.util.Locale;

public final class AppLogger {
    /**
     * volatile lets the unlocked check in getInstance see a fully constructed object.
     */
    public static volatile AppLogger instance;
    public final LoggerImpl delegate;
    public boolean enabled = false;

    public AppLogger() {
        LoggerImpl impl;
        synchronized (LoggerImpl.class) {
            if (LoggerImpl.instance == null) {
                LoggerImpl.instance = new LoggerImpl(null);
            }
            impl = LoggerImpl.instance;
        }
        this.delegate = impl;
    }

    public static AppLogger getInstance() {
        // Double-checked: the outer test skips locking once the instance exists, and the inner one
        // stops two racing threads from both constructing it.
        if (instance == null) {
            synchronized (AppLogger.class) {
                if (instance == null) {
                    instance = new AppLogger();
                }
            }
        }
        return instance;
    }

    public final void error(final String format, final Object... formatArgs) {
        if (this.enabled) {
            // Formatting runs whenever enabled is true, so a mismatched pattern such as "%d" with
            // a String argument throws here.
            String.format(Locale.ENGLISH, format, formatArgs);
            this.delegate.getClass();
        }
    }

    public final void warn(final String format, final Object... formatArgs) {
        if (this.enabled) {
            String.format(Locale.ENGLISH, format, formatArgs);
            this.delegate.getClass();
        }
    }

    public final void info(final String format, final Object... formatArgs) {
        if (this.enabled) {
            String.format(Locale.ENGLISH, format, formatArgs);
            this.delegate.getClass();
        }
    }

    public final void debug(final String format, final Object... formatArgs) {
        if (this.enabled) {
            String.format(Locale.ENGLISH, format, formatArgs);
            this.delegate.getClass();
        }
    }

    public final void flush() {
        if (this.enabled) {
            this.delegate.getClass();
        }
    }

    public final void reset() {
        if (this.enabled) {
            this.delegate.getClass();
        }
    }
}
