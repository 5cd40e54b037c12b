/*
 * Declares how to clear outcomes, save one with a seconds timestamp, and give a cache key.
 */
package com.raldarel.gallery.photomanager;

public interface OutcomeTracker {
    void clearAll();
    void saveOutcome(String event, long timestampSeconds);
    String getCacheKey();
}
