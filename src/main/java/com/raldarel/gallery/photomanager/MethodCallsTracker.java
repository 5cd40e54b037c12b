package com.raldarel.gallery.photomanager;

import java.util.HashMap;

/**
 * Remembers which observer methods a lifecycle adapter has already called for the current event,
 * by method name with a bit mask of the call kinds, so each is called once.
 */
public final class MethodCallsTracker {
    /**
     * An absent name means the method has not been called yet. The value holds the OR-ed call-kind
     * bits.
     */
    public final HashMap<String, Integer> calledMethods = new HashMap<>();
}
