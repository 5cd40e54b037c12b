package com.raldarel.gallery.photomanager;

/**
 * A compiled SQL statement of the database layer.
 */
public interface SqlProgram {
}
