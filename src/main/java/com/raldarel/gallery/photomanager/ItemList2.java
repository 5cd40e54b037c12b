/*
 * Wraps the given list without copying it, so iteration follows the caller's list, including its
 * later changes.
 */
package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemList2 implements Iterable {
    @Override
    public Iterator iterator() {
        return items.iterator();
    }

    public final List items;

    public ItemList2(ArrayList itemList) {
        items = itemList;

    }


}
