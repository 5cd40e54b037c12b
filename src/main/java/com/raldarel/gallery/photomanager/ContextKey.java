package com.raldarel.gallery.photomanager;

/** Key of a context element. */
public interface ContextKey {
}
