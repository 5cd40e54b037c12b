/*
 * Wraps a list of topics that must not be null as a value object whose toString shows "Topics="
 * followed by the list.
 */
package com.raldarel.gallery.photomanager;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Equality ignores element order; hashCode uses the distinct elements, ignoring order.
 */
public final class Topics {
    public final List topics;

    public Topics(List list) {
        NullChecks.requireNonNull((Object) list, "topics");
        this.topics = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Topics)) {
            return false;
        }
        List list = this.topics;
        // Comparing sizes first makes duplicate counts matter somewhat: [a, a] and [a] differ,
        // while [a, a, b] and [a, b, b] pass and then compare equal as sets.
        if (list.size() != ((Topics) other).topics.size()) {
            return false;
        }
        return NullChecks.setsEqual(new HashSet((Collection) list), new HashSet((Collection) ((Topics) other).topics));
    }

    @Override
    public final int hashCode() {
        // Equal instances always have equal sets and so equal hashes; [a, a, b] and [b, a] share a
        // hash though they are unequal.
        return Objects.hash(new Object[]{new HashSet((Collection) this.topics)});
    }

    @Override
    public final String toString() {
        return "Topics=" + this.topics;
    }
}
