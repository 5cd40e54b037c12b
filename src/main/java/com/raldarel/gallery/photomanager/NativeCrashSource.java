package com.raldarel.gallery.photomanager;

/**
 * The native crash reporter: whether a session left native crash data.
 */
public interface NativeCrashSource {
    /**
     * Asked per session id; false when that session left no native crash data.
     */
    boolean hasCrashData(String sessionId);
}
