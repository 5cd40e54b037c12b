/*
 * Single-method callback that hands back one result as an untyped Object.
 */
package com.raldarel.gallery.photomanager;

public interface ResultCallback2 {
    void onResult(Object obj);
}
