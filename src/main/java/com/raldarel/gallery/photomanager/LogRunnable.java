/*
 * Stores a log level, message and throwable, and passes them to the logger's onFailure method when
 * run is called; until then it does nothing else.
 */
package com.raldarel.gallery.photomanager;

public final class LogRunnable implements Runnable {
    public final com.onesignal.OneSignalRestClient logger;
    public final int level;
    public final String message;
    public final Throwable throwable;

    public LogRunnable(com.onesignal.OneSignalRestClient logger, int level, String message, Throwable throwable) {
        this.logger = logger;
        this.level = level;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        logger.onFailure(this.level, this.message, this.throwable);
    }
}
