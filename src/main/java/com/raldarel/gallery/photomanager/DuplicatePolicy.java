package com.raldarel.gallery.photomanager;

/** What to do when unique work of the same name exists already. */
public enum DuplicatePolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE
}
