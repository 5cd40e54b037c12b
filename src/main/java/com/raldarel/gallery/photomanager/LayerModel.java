package com.raldarel.gallery.photomanager;

import java.util.Collections;
import java.util.List;

/**
 * A layer of a parsed animation: its shape models, the keyframes that show (1) or hide (0) it,
 * and its blur and drop-shadow effects (null when it has none).
 */
public final class LayerModel {
    public final List shapes;
    public final List inOutKeyframes;
    public BlurEffect blurEffect;
    public DropShadowEffect dropShadowEffect;

    public LayerModel(List shapes, List inOutKeyframes) {
        this.shapes = shapes;
        // A null list becomes an empty immutable list, so readers need no null check and must not
        // add to it.
        this.inOutKeyframes = inOutKeyframes != null ? inOutKeyframes : Collections.emptyList();
    }
}
