package com.raldarel.gallery.photomanager;

/**
 * A size callback (Tag) told the width and height an image target wants once they are known.
 */
public interface RequestSizer extends Tag {
    /**
     * Called with the target's width and height once they are known.
     */
    void onSizeReady(int width, int height);
}
