/*
 * Lets an ElementCollection drive a for-each loop by returning the collection's own iterator on
 * every call.
 */
package com.raldarel.gallery.photomanager;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, PhotoActionMarker {

    public final ElementCollection source;

    public IterableWrapper(ElementCollection sequence) {
        this.source = sequence;
    }

    @Override
    public final Iterator iterator() {
        return source.iterator();
    }
}
