/*
 * Wraps an AnimatedImageDrawable as a resource: acquire hands out the same drawable on every call,
 * and release stops it and clears its callbacks.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.drawable.AnimatedImageDrawable;

/**
 * An animated image as a decoded resource; releasing it stops the animation.
 */
public final class AnimatedDrawableResource implements Resource {
    public final AnimatedImageDrawable drawable;
    public final int kind;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Object acquire() {
        return drawable;
    }

    @Override
    public void release() {
        // Playback is stopped first, before the callbacks are cleared.
        drawable.stop();
        drawable.clearAnimationCallbacks();
    }
}
