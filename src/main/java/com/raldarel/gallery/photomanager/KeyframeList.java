/*
 * Declares queries on a set of keyframes: start and end progress, emptiness, the current keyframe
 * and progress range checks.
 */
package com.raldarel.gallery.photomanager;

public interface KeyframeList {
    boolean containsProgress(float f);

    Keyframe getCurrentKeyframe();

    float getEndProgress();

    float getStartProgress();

    boolean isEmpty();

    boolean isInRange(float f);
}
