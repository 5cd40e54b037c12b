package com.raldarel.gallery.photomanager;

/** Type of a callback bound to an activity; declares no members. */
public interface ActivityCallback {
}
