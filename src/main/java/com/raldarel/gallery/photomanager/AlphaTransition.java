package com.raldarel.gallery.photomanager;

public final class AlphaTransition
{
	public int fadeInDuration;
	public int fadeOutDuration;
	public int rampDuration;
	public float valueX;
	public float valueY;
	public float targetAlpha;

	public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
	public long offset = 0L;

	// Before the stop time the value ramps from 0 up to 0.5; after it, from 1 - targetAlpha up to 1.
	public final float getAlpha(long time) {
		long startTime = this.startTime;
		if (time < startTime) {
			return 0.0f;
		}
		long stopTime = this.stopTime;
		if (stopTime >= 0L && time >= stopTime) {
			float f = this.targetAlpha;
			return MathHelper.clamp((float) (time - stopTime) / this.fadeInDuration, 0.0f, 1.0f) * f + (1.0f - f);
		}
		return 0.5f * MathHelper.clamp((float) (time - startTime) / this.fadeOutDuration, 0.0f, 1.0f);
	}
}
