package com.raldarel.gallery.photomanager;

/**
 * The speed ramp of an auto-scroll: getValueAt rises from 0 to 1 over rampUpDuration after
 * startTime and, once stopped (stopTime > 0), falls back to 0 over rampDownDuration.
 */
public final class ScrollRamp {
    public long startTime = Long.MIN_VALUE;
    /** -1 while no stop was asked for. */
    public long stopTime = -1L;
    /** Time of the last scroll step; 0 before the ramp starts. */
    public long offset;
    /** The ramp value when the stop was asked for. */
    public float targetAlpha;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    /** Scroll speed in pixels per millisecond, negative upwards. */
    public float targetVelocity;

    public float getValueAt(long now) {
        // Before the start time the ramp is 0.
        if (now < this.startTime) {
            return 0.0f;
        }
        if (this.stopTime < 0 || now < this.stopTime) {
            // For example, 250 into a ramp of 500: clamp(0.5) * 0.5 = 0.25.
            return clamp((now - this.startTime) / (float) this.rampUpDuration) * 0.5f;
        }
        return (1.0f - this.targetAlpha) + this.targetAlpha * clamp((now - this.stopTime) / (float) this.rampDownDuration);
    }

    /**
     * Limits progress to 0..1, so times past a duration hold at the end value.
     */
    private static float clamp(float value) {
        return value < 0.0f ? 0.0f : Math.min(value, 1.0f);
    }
}
