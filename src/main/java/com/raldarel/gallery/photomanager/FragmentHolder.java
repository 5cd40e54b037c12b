/*
 * Holds a fragment host object and forwards refreshFragment to its helper's refresh method.
 */
package com.raldarel.gallery.photomanager;

public final class FragmentHolder {
    public final ActivityScope fragment;

    public FragmentHolder(androidx.fragment.app.FragmentHostCallback fragment) {
        this.fragment = fragment;
    }

    public final void refreshFragment() {
        fragment.helper.refresh();
    }
}
