/*
 * Looks up views for a DialogFragment: it uses the delegate container while that container has a
 * view, and otherwise falls back to the fragment's own lookup. hasView is true when either source
 * has a view.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class FragmentViewFinder extends ViewContainer {
    public final ViewContainer delegate;
    public final DialogFragment fragment;

    public FragmentViewFinder(DialogFragment dialogFragment, ViewContainer viewContainer) {
        this.fragment = dialogFragment;
        this.delegate = viewContainer;
    }

    @Override
    public final View findViewById(int id) {
        return this.delegate.hasView() ? this.delegate.findViewById(id) : this.fragment.onFindViewById(id);
    }

    @Override
    public final boolean hasView() {
        return this.delegate.hasView() || this.fragment.onHasView();
    }
}
