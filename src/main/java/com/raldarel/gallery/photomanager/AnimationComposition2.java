package com.raldarel.gallery.photomanager;

import android.graphics.drawable.Drawable;
import java.util.ArrayList;

/**
 * The drawable that plays a parsed animation (animationContext, null until it is set). Requests
 * that need the animation wait in pendingTiles until then; animatedValue plays its frames.
 */
public abstract class AnimationComposition2 extends Drawable {
    public AnimationContext animationContext;
    /** Whether merge-paths shapes are drawn; off, they are left out with a warning. */
    public boolean mergePathsEnabled;
    /**
     * Requests are kept in arrival order until animationContext is set.
     */
    public final ArrayList<Task2> pendingTiles = new ArrayList<>();
    /**
     * Created with the drawable and never replaced.
     */
    public final FrameRangeAnimator animatedValue = new FrameRangeAnimator();
}
