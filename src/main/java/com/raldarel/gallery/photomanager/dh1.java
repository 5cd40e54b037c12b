package com.raldarel.gallery.photomanager;

/** A fresh value created by FieldSelector.DB_INITIALIZER; it holds no state of its own. */
public final class dh1 {
}
