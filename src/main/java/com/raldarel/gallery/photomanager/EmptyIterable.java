/*
 * Iterable whose every iterator is the shared NullChecks.emptyIterator instance.
 */
package com.raldarel.gallery.photomanager;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return NullChecks.emptyIterator;
    }
}
