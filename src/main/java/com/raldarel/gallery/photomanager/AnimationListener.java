package com.raldarel.gallery.photomanager;

/**
 * Told by a KeyframeAnimation each time its value changes.
 */
public interface AnimationListener {
    /**
     * No value is passed, so the listener reads it from the animation.
     */
    void onValueChanged();
}
