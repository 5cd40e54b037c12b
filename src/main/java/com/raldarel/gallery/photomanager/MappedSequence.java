/*
 * Presents the source's elements lazily: nothing is stored, and each iterator() call starts a
 * fresh pass, calling the transformer again on every element as next() reads it.
 */
package com.raldarel.gallery.photomanager;

import java.util.Iterator;

/** The elements of the source, each passed through the transformer as it is read. */
public final class MappedSequence implements ElementCollection {
    public final ElementCollection source;
    public final UnaryFunction transformer;

    public MappedSequence(ElementCollection source, UnaryFunction transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        // Taken once per call, so separate iterators advance independently.
        final Iterator iterator = this.source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Object next() {
                return transformer.invoke(iterator.next());
            }
        };
    }
}
