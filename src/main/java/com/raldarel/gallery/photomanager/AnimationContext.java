package com.raldarel.gallery.photomanager;

import android.util.Log;
import java.util.HashSet;

/**
 * A parsed animation (composition): its frame range and rate, and the warnings parsing met.
 */
public final class AnimationContext {
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public final HashSet<String> warnings = new HashSet<>();

    public final void addWarning(String warning) {
        // The warning is logged on every call, even when the set already holds it.
        Log.w("LOTTIE", warning);
        warnings.add(warning);
    }

    /** The length of the animation in milliseconds. */
    public final float getDuration() {
        // Frames 0 to 59.99 at 30 fps give 59.99 / 30 * 1000 ≈ 1999.7 ms. A frameRate of 0 gives
        // Infinity, or NaN when the range is also 0.
        return getDurationFrames() / frameRate * 1000f;
    }

    public final float getDurationFrames() {
        return endFrame - startFrame;
    }
}
