package com.raldarel.gallery.photomanager;

/** The frame an animation shows, kept between its minimum and maximum frame. */
public final class FrameRangeAnimator {
    public float minFrame;
    public float maxFrame;
    public float frame;

    /** Sets the frame range and moves the current frame into it. */
    public final void update(int minFrame, float maxFrame) {
        // Checked before any field is set, so a bad range leaves the old range and frame as they
        // were.
        if (minFrame > maxFrame) {
            throw new IllegalArgumentException("minFrame (" + minFrame + ") must be <= maxFrame (" + maxFrame + ")");
        }
        this.minFrame = minFrame;
        this.maxFrame = maxFrame;
        // Clamps the kept frame into the new range: with range 10..20, frame 25 becomes 20 and
        // frame 3 becomes 10.
        this.frame = Math.max(minFrame, Math.min(maxFrame, frame));
    }
}
