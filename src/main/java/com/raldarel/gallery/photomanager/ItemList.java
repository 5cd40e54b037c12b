/*
 * List type that adds typed entry insertion, indexed lookup, copying and conversion to a plain
 * List.
 */
package com.raldarel.gallery.photomanager;

import java.util.List;

public interface ItemList extends List {

    public abstract void addEntry(EntryValue chunk);

    public abstract ItemList copy();

    public abstract Object getItemAt(int i);

    public abstract List toPlainList();
}
