package com.raldarel.gallery.photomanager;

/**
 * Size and place of an in-app message banner on the screen.
 */
public class BannerLayoutParams {
    /**
     * Both sizes stay 0 until set.
     */
    public int width;
    public int height;
}
