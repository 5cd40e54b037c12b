/*
 * Keeps one shared WorkLogger, created on first use, and builds log tags that fit the length
 * limit.
 */
package com.raldarel.gallery.photomanager;

/** WorkManager's logger: tags carry the "WM-" prefix and fit Android's 23-character limit. */
public class WorkLogger {
    /**
     * Being volatile makes the double-checked lock in get hand every thread a fully built
     * instance.
     */
    private static volatile WorkLogger instance;

    public static WorkLogger get() {
        if (instance == null) {
            synchronized (WorkLogger.class) {
                if (instance == null) {
                    instance = new WorkLogger();
                }
            }
        }
        return instance;
    }

    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        // For example, "WorkForegroundRunnable" becomes 25 characters with the prefix, so it is
        // cut to "WM-WorkForegroundRunnab".
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }
}
