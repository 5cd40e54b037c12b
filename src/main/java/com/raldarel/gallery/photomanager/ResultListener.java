package com.raldarel.gallery.photomanager;

/**
 * A Glide target that receives the decoded resource (a Bitmap for bitmap requests) instead of
 * showing it in a view, under the name the app uses.
 */
public abstract class ResultListener {
    /**
     * Subclasses cast the resource to the type they requested.
     */
    public abstract void onResult(Object resource);
}
