package com.raldarel.gallery.photomanager;

/** A key that default options and keyed sources are built from; compared by equals. */
public interface Key {
}
