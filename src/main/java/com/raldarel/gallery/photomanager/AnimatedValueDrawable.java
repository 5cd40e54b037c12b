package com.raldarel.gallery.photomanager;

import java.util.Collections;

/**
 * Animation that holds a single fixed value. It has no keyframes, and its fraction is always 1.
 */
public final class AnimatedValueDrawable extends AnimatableBase {
    public final Object value;

    public AnimatedValueDrawable(LinkedNode target, Object value) {
        super(Collections.emptyList());
        setTarget(target);
        this.value = value;
    }

    @Override
    public final void cancel() {
        // Cancel does nothing until a target has been set.
        if (this.target == null) {
            return;
        }
        super.cancel();
    }

    @Override
    public final float getFraction() {
        return 1f;
    }

    @Override
    public final Object getValue() {
        LinkedNode target = this.target;
        Object obj = this.value;
        float f = this.progress;
        // Start and end are both the stored value, and progress is passed for every fraction, so
        // the target alone decides the result.
        return target.interpolate(0f, 0f, obj, obj, f, f, f);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        // The keyframe and fraction are ignored.
        return getValue();
    }

    @Override
    public final void setProgress(float f) {
        this.progress = f;
    }
}
