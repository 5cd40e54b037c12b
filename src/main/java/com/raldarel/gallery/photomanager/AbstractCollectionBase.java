package com.raldarel.gallery.photomanager;

/** Base of the collection helper holders; declares no members. */
public abstract class AbstractCollectionBase {
}
