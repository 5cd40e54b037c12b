/*
 * Pair of hooks marking when an action begins and when it finishes.
 */
package com.raldarel.gallery.photomanager;

public interface ActionCallback {
    public void onBegin();

    public void onFinish();
}
