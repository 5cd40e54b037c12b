package com.raldarel.gallery.photomanager;

import java.util.AbstractCollection;

/** Read-only list base whose size comes from getSize and elements from get. */
public abstract class AbstractListBase extends AbstractCollection {
    public abstract int getSize();

    public abstract Object get(int index);

    /**
     * Final, so size always reports getSize; subclasses override getSize instead.
     */
    @Override
    public final int size() {
        return getSize();
    }
}
