/*
 * Groups four containers, two TransitionListener instances, a SparseArray and a ShapeAppearance;
 * the fields are final, so each holder keeps them for life.
 */
package com.raldarel.gallery.photomanager;

import android.util.SparseArray;

public final class StateHolder {
    public final TransitionListener primaryEntries = new TransitionListener();
    public final SparseArray sparseEntries = new SparseArray();
    public final ShapeAppearance longEntries = new ShapeAppearance();
    public final TransitionListener secondaryEntries = new TransitionListener();
}
