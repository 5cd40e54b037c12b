package com.raldarel.gallery.photomanager;

/** Something whose running animation can be ended at once (on cancel). */
public interface AnimationController {
    /**
     * Ends the animation at once instead of letting it run out.
     */
    void endAnimation();
}
