package com.raldarel.gallery.photomanager;

/** Gives the cache of outcome events not yet sent. */
public interface EventCacheProvider {
    /**
     * The only member; implementations choose which store backs the unsent outcome events.
     */
    com.onesignal.CachedOutcomeStore getCache();
}
