package com.raldarel.gallery.photomanager;

/** Marks a function object. */
public interface FunctionMarker {
}
