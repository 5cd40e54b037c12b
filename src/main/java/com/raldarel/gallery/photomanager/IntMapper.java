/*
 * Contract for a function that maps one int to another int.
 */
package com.raldarel.gallery.photomanager;

public interface IntMapper {
    int map(int i);
}
