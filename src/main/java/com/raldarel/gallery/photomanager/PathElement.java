package com.raldarel.gallery.photomanager;

/**
 * A shape piece that can be found by its path of names in the animation.
 */
public interface PathElement {
}
