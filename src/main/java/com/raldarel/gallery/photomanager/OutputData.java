/*
 * Holds a read-only copy of the map it is given, and compares and hashes by those entries alone,
 * so two instances with equal maps are interchangeable.
 */
package com.raldarel.gallery.photomanager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Key-value data handed out of (or as progress of) a unit of work. */
public final class OutputData {
    public static final OutputData EMPTY = new OutputData(new HashMap<>());

    public final Map<String, Object> values;

    public OutputData(Map<String, Object> values) {
        // Copying first means later changes to the caller's map do not show through.
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof OutputData && this.values.equals(((OutputData) other).values);
    }

    @Override
    public int hashCode() {
        // Built from values only, matching equals: equal maps give equal hash codes.
        return this.values.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "Data {" + this.values + "}";
    }
}
