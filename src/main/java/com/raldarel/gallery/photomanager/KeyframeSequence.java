/*
 * Tracks a list of keyframes ordered by progress. It keeps the current keyframe plus a one-entry
 * cache of the last progress checked. isInRange replaces the current keyframe when a progress
 * falls outside it. containsProgress reports whether the same keyframe and progress were already
 * seen.
 */
package com.raldarel.gallery.photomanager;

import java.util.List;

public final class KeyframeSequence implements KeyframeList {

    public final List keyframes;

    public Keyframe currentKeyframe;

    public Keyframe cachedKeyframe;

    public float cachedProgress;

    /**
     * The list must not be empty, because get(0) and get(size - 1) would throw. isEmpty always
     * answers false.
     */
    public KeyframeSequence(final List<? extends Keyframe> list) {
        this.keyframes = list;
        this.currentKeyframe = findKeyframe(0.0f);
        // cachedKeyframe starts as null, so the first containsProgress call returns false.
        this.cachedProgress = -1.0f;
    }

    @Override
    public final float getEndProgress() {
        List list = this.keyframes;
        return ((Keyframe) list.get(list.size() - 1)).getEndProgress();
    }

    @Override
    public final Keyframe getCurrentKeyframe() {
        return this.currentKeyframe;
    }

    @Override
    public final float getStartProgress() {
        return ((Keyframe) this.keyframes.get(0)).getStartProgress();
    }

    @Override
    public final boolean isInRange(final float f) {
        Keyframe keyframe = this.currentKeyframe;
        if (keyframe.getStartProgress() <= f && f < keyframe.getEndProgress()) {
            // Inside the current keyframe, a change is reported only if that keyframe is not
            // static.
            return !this.currentKeyframe.isStatic();
        }
        // Outside the current keyframe, it is replaced and a change is always reported.
        this.currentKeyframe = findKeyframe(f);
        return true;
    }

    @Override
    public final boolean containsProgress(final float f) {
        Keyframe keyframe = this.currentKeyframe;
        // Returns true only when the same keyframe and progress are asked about again. Otherwise
        // it records them and returns false.
        if (this.cachedKeyframe == keyframe && this.cachedProgress == f) {
            return true;
        }
        this.cachedKeyframe = keyframe;
        this.cachedProgress = f;
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    // Finds the keyframe covering the progress, skipping the current one; falls back to the first.
    public final Keyframe findKeyframe(final float f) {
        final List list = this.keyframes;
        Keyframe keyframe = (Keyframe) list.get(list.size() - 1);
        // A progress at or after the last keyframe's start picks the last one, with no end check.
        if (f >= keyframe.getStartProgress()) {
            return keyframe;
        }
        // The loop stops at index 1, so index 0 is reached only through the fallback below.
        for (int i = list.size() - 2; 1 <= i; i--) {
            Keyframe keyframe2 = (Keyframe) list.get(i);
            if (this.currentKeyframe != keyframe2 && keyframe2.getStartProgress() <= f && f < keyframe2.getEndProgress()) {
                return keyframe2;
            }
        }
        return (Keyframe) list.get(0);
    }
}
