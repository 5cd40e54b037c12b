/*
 * Wraps one object behind the Callback5 and AnimationController interfaces; the static factories
 * wrap Android accessibility collection or collection-item info, while endAnimation casts the same
 * field to a fragment special-effects operation and completes it.
 */
package com.raldarel.gallery.photomanager;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionInfoHolder implements Callback5, AnimationController {
    public final Object wrapped;

    public CollectionInfoHolder(Object object) {
        this.wrapped = object;
    }

    public static CollectionInfoHolder obtainCollectionItemInfo(int i, int i2, int i3, int i4, boolean z, boolean z2) {
        return new CollectionInfoHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, z, z2));
    }

    public static CollectionInfoHolder obtainCollectionInfo(int i, int i2, int i3, boolean z) {
        // Arguments are reordered: i3 is passed after the boolean as the selection mode.
        return new CollectionInfoHolder(AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, z, i3));
    }

    @Override
    public void endAnimation() {
        ((androidx.fragment.app.SpecialEffectsOperation) this.wrapped).complete();
    }
}
