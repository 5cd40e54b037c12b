package com.raldarel.gallery.photomanager;

import android.os.Bundle;

/** Hands the restored state of the registry out to saved-state handles, key by key. */
public final class HandlesProvider {
    public final SavedStateRegistry registry;
    /** The view model that keeps the handles, made on first use. */
    public final SafeLazy viewModel;
    public boolean restored;
    /**
     * Set together with restored; the handles draw their entries from it by key.
     */
    public Bundle restoredState;

    public HandlesProvider(SavedStateRegistry registry, SafeLazy viewModel) {
        this.registry = registry;
        this.viewModel = viewModel;
    }
}
