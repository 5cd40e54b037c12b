package com.raldarel.gallery.photomanager;

import java.util.Iterator;

/** A sequence over an iterator; it can be iterated only once, as the iterator is used up. */
public final class IteratorCollection implements ElementCollection {
    public final Iterator source;
    public final int kind;

    public IteratorCollection(Iterator source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        // Returns the same iterator every time, so a second loop sees only what the first one
        // left.
        return this.source;
    }
}
