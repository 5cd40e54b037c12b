/*
 * Defers registration of an activity-result launcher until registerLauncher is called. That method
 * asks the fragment for a fresh result key and gets a registry by applying the mapper to null. It
 * then registers the contract and callback under that key, with the fragment as lifecycle owner,
 * and stores the launcher in the shared AtomicReference, where other holders of the reference can
 * read it afterwards.
 */
package com.raldarel.gallery.photomanager;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultRegistration {
    public final Fragment fragment;
    public final ResultMapper launcherCaller;
    public final AtomicReference launcherReference;
    public final ActivityResultContract contract;
    public final ResultCallback2 callback;

    public ActivityResultRegistration(Fragment fragment, ResultMapper mapper, AtomicReference reference, ActivityResultContract contract, ResultCallback2 callback) {
        this.fragment = fragment;
        this.launcherCaller = mapper;
        this.launcherReference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    public final void registerLauncher() {
        Fragment fragment = this.fragment;
        String key = fragment.generateActivityResultKey();
        // The mapper is applied with a null argument and its result is cast to
        // ActivityResultRegistry, so any other return type fails here with ClassCastException.
        ResultLauncher launcher = ((ActivityResultRegistry) this.launcherCaller.apply(null)).register(key, fragment, this.contract, this.callback);
        this.launcherReference.set(launcher);
    }
}
