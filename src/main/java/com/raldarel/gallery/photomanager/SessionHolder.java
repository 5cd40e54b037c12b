package com.raldarel.gallery.photomanager;

/**
 * Declares an empty interface that adds no methods to implementers.
 */
public interface SessionHolder {
}
