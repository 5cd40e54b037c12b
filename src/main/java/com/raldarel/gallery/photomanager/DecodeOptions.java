package com.raldarel.gallery.photomanager;

import java.util.HashMap;
import java.util.Map;

/**
 * The option values of one load; an option that was not set reads as its default.
 */
public final class DecodeOptions {
    private final Map<Option, Object> values = new HashMap<>();

    public final DecodeOptions set(Option option, Object value) {
        // Setting the same option again replaces the earlier value; this is returned for chaining.
        values.put(option, value);
        return this;
    }

    public final Object get(Option option) {
        // Uses containsKey rather than a null check, so an option set to null reads null, not its
        // default.
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }
}
