/*
 * Holds what one registered activity-result launch needs: the registry that issued it, the key it
 * was registered under, and the contract that turns input into an intent and the result back into
 * output.
 */
package com.raldarel.gallery.photomanager;

import androidx.activity.result.ActivityResultRegistry;

/** Launcher handed back by {@link ActivityResultRegistry#register} for one key. */
public final class ResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;

    public ResultLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
