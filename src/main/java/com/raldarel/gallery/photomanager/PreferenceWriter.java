/*
 * Debounces writes of the PreferenceCache stores. Each scheduleFlush cancels whatever is pending
 * on this thread's handler and posts a flush 200 ms later, so a burst of changes ends in one
 * write. The flush copies each store into its SharedPreferences under the store's lock, then
 * empties the store. The thread must be started before scheduleFlush, since the handler is built
 * from getLooper.
 */
package com.raldarel.gallery.photomanager;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Background thread that writes the cached push preferences out to their SharedPreferences,
 * a short while after the last change.
 */
public final class PreferenceWriter extends HandlerThread {
    private static final long FLUSH_DELAY_MS = 200;
    public boolean started;
    private Handler handler;

    public PreferenceWriter() {
        super("OSH_WritePrefs");
    }

    /**
     * Synchronized so that two callers racing on the first call do not each create a handler.
     */
    public synchronized void scheduleFlush() {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        // Passing null removes every pending callback and message, so only the newest flush
        // remains; for example, changes at 0, 150 and 300 ms give one flush at 500 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::flush, FLUSH_DELAY_MS);
    }

    /** Writes every cached value of every store, then empties the caches. */
    private void flush() {
        for (Object name : PreferenceCache.stores.keySet()) {
            HashMap store = (HashMap) PreferenceCache.stores.get(name);
            SharedPreferences prefs = PreferenceCache.getPreferences((String) name);
            // A store without preferences is skipped and keeps its values for a later flush.
            if (prefs == null) {
                continue;
            }
            // Holding the store's lock keeps other threads from changing it between copying the
            // values and clearing them.
            synchronized (store) {
                SharedPreferences.Editor editor = prefs.edit();
                for (Object o : store.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        editor.putString(key, (String) value);
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(key, (Integer) value);
                    } else if (value instanceof Long) {
                        editor.putLong(key, (Long) value);
                    } else if (value instanceof Set) {
                        editor.putStringSet(key, (Set) value);
                    } else if (value == null) {
                        editor.remove(key);
                    }
                }
                // apply commits in memory at once and writes to disk in the background.
                editor.apply();
                store.clear();
            }
        }
    }
}
