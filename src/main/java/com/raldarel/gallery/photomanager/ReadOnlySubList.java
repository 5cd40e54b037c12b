/*
 * Presents a window of a parent ReadOnlyList without copying: size is the range length and get
 * adds fromIndex before reading the parent. For example, a parent of size 10 with range 3 to 7
 * gives size 4, and get(0) reads parent index 3.
 */
package com.raldarel.gallery.photomanager;

import java.util.RandomAccess;

public final class ReadOnlySubList extends ReadOnlyList implements RandomAccess {
    public final int fromIndex;
    public final ReadOnlyList parentList;
    public final int size;

    public ReadOnlySubList(ReadOnlyList readOnlyList, int i, int i2) {
        super();
        NullChecks.checkNotNullParameter(readOnlyList, "list");
        this.parentList = readOnlyList;
        this.fromIndex = i;
        LoggerImpl.checkFromToIndex(i, i2, readOnlyList.getSize());
        this.size = i2 - i;
    }

    @Override // com.raldarel.gallery.photomanager.ReadOnlyList
    public final int getSize() {
        return this.size;
    }

    @Override // com.raldarel.gallery.photomanager.ReadOnlyList
    public final Object get(int i) {
        // Bounds are checked against this window's size, not the parent's.
        LoggerImpl.checkElementIndex(i, this.size);
        return this.parentList.get(this.fromIndex + i);
    }
}
