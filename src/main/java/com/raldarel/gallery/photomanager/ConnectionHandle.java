package com.raldarel.gallery.photomanager;

/** A connection that a connect plan set up or took over. */
public interface ConnectionHandle {
}
