package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.List;

/**
 * An animated value: its keyframes, the current progress (0..1 of the composition) and the
 * listeners told when the value changes. Subclasses interpolate one keyframe (getValue(Keyframe,
 * float)); a value callback, when set, may override the result.
 */
public abstract class KeyframeAnimation {
    public final ArrayList listeners = new ArrayList(1);
    public final KeyframeList keyframes;
    public float progress = 0f;
    public LinkedNode valueCallback;
    private Object cachedValue;

    /**
     * No keyframes gives EmptyKeyframes, which is never in range. One keyframe gives
     * KeyframeWrapper, and several give KeyframeSequence.
     */
    public KeyframeAnimation(List list) {
        if (list.isEmpty()) {
            keyframes = new EmptyKeyframes();
        } else if (list.size() == 1) {
            keyframes = new KeyframeWrapper(list);
        } else {
            keyframes = new KeyframeSequence(list);
        }
    }

    public final void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** Moves to progress, held within the keyframes' range; listeners hear of a change. */
    public void setProgress(float progress) {
        // With no keyframes the progress stays at 0 and listeners are never told.
        if (keyframes.isEmpty()) {
            return;
        }
        float start = keyframes.getStartProgress();
        // This goes through the overridable getEndProgress, so a subclass can move the upper
        // clamp.
        float end = getEndProgress();
        if (progress < start) {
            progress = start;
        } else if (progress > end) {
            progress = end;
        }
        // If the progress is unchanged after clamping, no notification is sent.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        if (keyframes.isInRange(progress)) {
            notifyListeners();
        }
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            ((AnimationListener) listeners.get(i)).onValueChanged();
        }
    }

    public float getEndProgress() {
        return keyframes.getEndProgress();
    }

    public final Keyframe getCurrentKeyframe() {
        return keyframes.getCurrentKeyframe();
    }

    /** How far progress is through the current keyframe, 0..1, before its interpolator. */
    public final float getLinearProgress() {
        Keyframe keyframe = getCurrentKeyframe();
        // A static keyframe has no interpolator, so it reports 0 rather than dividing by its span.
        if (keyframe == null || keyframe.isStatic()) {
            return 0f;
        }
        // Example: for a keyframe spanning 0.25..0.5 at progress 0.3, the result is 0.05 / 0.25 =
        // 0.2.
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /** getLinearProgress through the current keyframe's interpolator. */
    public final float getInterpolatedCurrentKeyframeProgress() {
        Keyframe keyframe = getCurrentKeyframe();
        if (keyframe == null || keyframe.isStatic()) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    public void setValueCallback(LinkedNode valueCallback) {
        this.valueCallback = valueCallback;
    }

    /** The value at the current progress; reused while the progress stays the same. */
    public Object getValue() {
        float linearProgress = getLinearProgress();
        // The cache is used only without a value callback. A callback always forces the value to
        // be computed again.
        if (valueCallback == null && keyframes.containsProgress(linearProgress)) {
            return cachedValue;
        }
        // The cache is refreshed even when a callback is set, so a later call without one can
        // return this result.
        Object value = getValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
        cachedValue = value;
        return value;
    }

    /** The value of keyframe at keyframeProgress (0..1 through it, interpolated). */
    public abstract Object getValue(Keyframe keyframe, float keyframeProgress);

    /** The value with separate x and y progress; only point animations support it. */
    public Object interpolateWithRates(Keyframe keyframe, float progress, float xProgress, float yProgress) {
        // Only subclasses that override this accept separate x and y progress; all others throw.
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    /** The keyframes of an animation that has none: never in range, ending at 1. */
    private static final class EmptyKeyframes implements KeyframeList {
        @Override
        public boolean containsProgress(float f) {
            return false;
        }

        @Override
        public Keyframe getCurrentKeyframe() {
            return null;
        }

        @Override
        public float getEndProgress() {
            return 1f;
        }

        @Override
        public float getStartProgress() {
            return 0f;
        }

        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public boolean isInRange(float f) {
            return false;
        }
    }
}
