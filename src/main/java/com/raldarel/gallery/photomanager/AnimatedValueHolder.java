package com.raldarel.gallery.photomanager;

/**
 * An animation whose progress is reported: AnimatorUpdateHandler kind 0 turns the state's
 * position within its range into a fraction for the listener (none: nothing is reported).
 */
public final class AnimatedValueHolder {
    public ProgressListener progressListener;
    /**
     * Created with the holder and never replaced.
     */
    public final AnimationState animationState = new AnimationState();
}
