/*
 * A set whose final size() returns computeSize(), so subclasses report their count only there.
 */
package com.raldarel.gallery.photomanager;

import java.util.AbstractSet;
import java.util.Set;

public abstract class BaseCountedSet extends AbstractSet implements Set, PhotoActionMarker {
    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }
}
