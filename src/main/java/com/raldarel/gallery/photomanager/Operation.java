/*
 * Contract for operations that start and resume children and combine with other operations.
 */
package com.raldarel.gallery.photomanager;

public interface Operation {
    Object resume(Object child, Combiner combiner);

    ChildHandle startChild(MarkerInterface5 child);

    Operation combine(Operation other);

    Operation chain(MarkerInterface5 other);
}
