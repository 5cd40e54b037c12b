package com.raldarel.gallery.photomanager;

/** A registration that can be undone. */
public interface Disposable {
    /**
     * Nothing here says whether a second call is allowed.
     */
    void dispose();
}
