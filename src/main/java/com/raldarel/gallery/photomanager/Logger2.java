package com.raldarel.gallery.photomanager;

import android.util.Log;

/**
 * Image loader log: messages are formatted with String.format and written under tag
 * "ImageLoader".
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    public static void error(Throwable throwable) {
        log(Log.ERROR, throwable, null);
    }

    /** priority is a Log level (5 warn, 6 error). */
    public static void log(int priority, Throwable throwable, String message, Object... args) {
        // The message is formatted only when args are given, so a message with a '%' and no args
        // prints as it is. A null message becomes empty.
        String text = message == null ? "" : (args.length > 0 ? String.format(message, args) : message);
        if (throwable != null) {
            // The stack trace goes on a new line after the message, or stands alone when the
            // message is empty.
            text = text.isEmpty() ? Log.getStackTraceString(throwable) : text + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, "ImageLoader", text);
    }
}
