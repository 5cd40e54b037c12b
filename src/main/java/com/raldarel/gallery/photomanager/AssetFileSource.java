package com.raldarel.gallery.photomanager;

/**
 * R8-merged holder of one object; the kind picks the role. Kind 15: the display metrics a
 * MemoryCacheSizer sizes by. Kind 23: the GestureImageViewTouchListener an ImageFlingAnimation
 * zooms through.
 */
public final class AssetFileSource {
    public final Object target;
    public final int kind;

    public AssetFileSource(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
