package com.raldarel.gallery.photomanager;

/**
 * State of a running animation.
 */
public class AnimationState {
    /** The part of the animation that plays, or null before one is set. */
    public KeyframeRange range;
    /** The current frame. */
    public float position;
}
