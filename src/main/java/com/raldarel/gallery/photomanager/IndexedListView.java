/*
 * A random-access List type that adds slice, taking a start index.
 */
package com.raldarel.gallery.photomanager;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedListView<E> extends List<E>, RandomAccess {
    IndexedListView<E> slice(int start);
}
