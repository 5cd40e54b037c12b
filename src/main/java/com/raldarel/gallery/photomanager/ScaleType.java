/*
 * Four scaling modes; the private constructor adds no state.
 */
package com.raldarel.gallery.photomanager;

public enum ScaleType {
    FIT_CENTER,
    CENTER,
    CENTER_CROP,
    CENTER_INSIDE;

    private ScaleType() {}
}
