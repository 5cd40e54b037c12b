package com.raldarel.gallery.photomanager;

/** Type of an entry that covers a range of text; declares no members. */
public interface RangeEntry {
}
