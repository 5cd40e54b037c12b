/*
 * Read-only view of an animatable value: its base animation, its keyframes and whether it
 * animates.
 */
package com.raldarel.gallery.photomanager;

import java.util.List;

public interface AnimatableValue2 {
    KeyframeAnimation getBaseValue();

    List getKeyframes();

    boolean isAnimated();
}
