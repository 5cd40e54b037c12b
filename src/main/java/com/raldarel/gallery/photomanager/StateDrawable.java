package com.raldarel.gallery.photomanager;

import android.graphics.drawable.Drawable;

/**
 * A drawable that fades between the drawables of its states; updateState steps the fade and
 * ActivityTask kind 2 runs it each frame.
 */
public abstract class StateDrawable extends Drawable {
    /** Moves the running fade on to now; with schedule, posts the next step while it runs. */
    public abstract void updateState(boolean schedule);
}
