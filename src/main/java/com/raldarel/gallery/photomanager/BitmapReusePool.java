package com.raldarel.gallery.photomanager;

/** The pool a decoded bitmap goes back to when its resource is let go. */
public interface BitmapReusePool {
}
