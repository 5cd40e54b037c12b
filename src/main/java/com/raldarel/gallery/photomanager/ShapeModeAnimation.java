package com.raldarel.gallery.photomanager;

public final class ShapeModeAnimation extends BaseContextKey {
    public ShapeModeAnimation(int type) {
        // Type 1 selects the secondary key with AS_RW; any other type selects the primary key with
        // AS_VIEW.
        super(type != 1 ? PrimaryKeyHolder.KEY : SecondaryKeyHolder.Key, type != 1 ? KeyCasts.AS_VIEW : KeyCasts.AS_RW);
    }
}
