package com.raldarel.gallery.photomanager;

/** Base type of a filter; declares no members. */
public abstract class FilterBase {
}
