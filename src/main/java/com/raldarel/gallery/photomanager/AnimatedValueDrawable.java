/*
 * A keyframe animation with no keyframes that stands for one fixed value. The constructor stores
 * the value and makes the given LinkedNode the value callback. getValue asks that callback for the
 * value at the current progress, passing the stored value as both the start and the end.
 */
package com.raldarel.gallery.photomanager;

import java.util.Collections;

public final class AnimatedValueDrawable extends KeyframeAnimation {
    public final Object value;

    public AnimatedValueDrawable(LinkedNode target, Object value) {
        super(Collections.emptyList());
        setValueCallback(target);
        this.value = value;
    }

    @Override
    public final void notifyListeners() {
        // Listeners hear nothing until a value callback has been set.
        if (this.valueCallback == null) {
            return;
        }
        super.notifyListeners();
    }

    @Override
    public final float getEndProgress() {
        return 1f;
    }

    @Override
    public final Object getValue() {
        LinkedNode target = this.valueCallback;
        Object obj = this.value;
        float f = this.progress;
        return target.getValueInternal(0f, 0f, obj, obj, f, f, f);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        return getValue();
    }

    @Override
    public final void setProgress(float f) {
        // Only stores the progress; no listener is notified here.
        this.progress = f;
    }
}
