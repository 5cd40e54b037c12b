package com.raldarel.gallery.photomanager;

/** Callback side of a database helper holder; declares no members of its own. */
public interface HolderCallback {
}
