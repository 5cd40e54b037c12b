/*
 * A no-argument callback that signals a result without passing any data.
 */
package com.raldarel.gallery.photomanager;

public interface DuplicateEventListener {
    void onResult();
}
