/*
 * Callback with one method, onCompleted, which takes no arguments and returns nothing.
 */
package com.raldarel.gallery.photomanager;

public interface CompletionCallback {
    void onCompleted();
}
