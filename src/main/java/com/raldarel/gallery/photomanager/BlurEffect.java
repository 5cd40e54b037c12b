package com.raldarel.gallery.photomanager;

/** The blur of a layer: its animated radius. */
public final class BlurEffect {
    public final AnimatableValue2 blurriness;

    public BlurEffect(AnimatableValue2 blurriness) {
        this.blurriness = blurriness;
    }
}
