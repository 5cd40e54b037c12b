package com.raldarel.gallery.photomanager;

import java.util.ListIterator;

/** A content that takes the contents before it in its group as its own (merge paths). */
public interface ContentGroup {
    /**
     * The iterator runs over the contents before this one; those taken become its own.
     */
    void consumeContents(ListIterator contents);
}
