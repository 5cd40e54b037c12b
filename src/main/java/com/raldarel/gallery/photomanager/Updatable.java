/*
 * Declares a single no-argument refresh callback for implementers to define.
 */
package com.raldarel.gallery.photomanager;

public interface Updatable {
    void refresh();
}
