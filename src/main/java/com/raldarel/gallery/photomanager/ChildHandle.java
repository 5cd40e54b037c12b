package com.raldarel.gallery.photomanager;

/** What an operation holds under a key: one of its elements. */
public interface ChildHandle {
}
