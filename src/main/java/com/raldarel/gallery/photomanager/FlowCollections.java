/*
 * Builds one static collection when the class loads, from the iterator that
 * WindowUtils2.entriesIterator returns.
 */
package com.raldarel.gallery.photomanager;

import java.util.Collection;
import java.util.Iterator;

public abstract class FlowCollections {
    public static final Collection values;

    static {
        Iterator it = WindowUtils2.entriesIterator();
        NullChecks.checkNotNullParameter(it, "<this>");
        IteratorCollection source = new IteratorCollection(it, 1);
        ElementCollection elementCollection = source;
        // The source is wrapped in OneShotCollection unless it already is one, then turned into a
        // list a single time so values can be read repeatedly.
        if (!(elementCollection instanceof OneShotCollection)) {
            elementCollection = new OneShotCollection(source);
        }
        values = (Collection) IterableUtils.toList(elementCollection);
    }
}
