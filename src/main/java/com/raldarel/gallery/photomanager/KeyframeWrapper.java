/*
 * Single-keyframe list: every query is answered from the first element of the given list, and the
 * list is never reported as empty.
 */
package com.raldarel.gallery.photomanager;

import java.util.List;

public final class KeyframeWrapper implements KeyframeList
{
	public final Keyframe keyframe;
    public float lastProgress;

	public KeyframeWrapper(List list) {
		super();
		this.lastProgress = -1.0f;
		this.keyframe = (Keyframe) list.get(0);
	}

	@Override
	public final Keyframe getCurrentKeyframe() {
		return this.keyframe;
	}

	@Override
	public final float getEndProgress() {
		return this.keyframe.getEndProgress();
	}

	@Override
	public final float getStartProgress() {
		return this.keyframe.getStartProgress();
	}

	@Override
	public final boolean isEmpty() {
		return false;
	}

	@Override
	public final boolean isInRange(float progress) {
		// The progress argument is ignored; the answer depends only on whether the keyframe is
		// static.
		return !this.keyframe.isStatic();
	}

	@Override
	public final boolean containsProgress(float progress) {
		// Returns true only when called again with the same progress as the previous call.
		// lastProgress starts at -1, so calls with 0.5 and then 0.5 yield false, then true.
		if (this.lastProgress == progress) {
			return true;
		}
		this.lastProgress = progress;
		return false;
	}
}
