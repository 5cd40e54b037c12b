package com.raldarel.gallery.photomanager;

/**
 * One registered set of fragment lifecycle callbacks; enabled entries also hear about the
 * fragments of child managers.
 */
public final class LifecycleCallbackEntry {
    public final FragmentListener payload;
    /**
     * When false, the callbacks hear only this manager's fragments, not those of child managers.
     */
    public final boolean enabled;

    public LifecycleCallbackEntry(FragmentListener payload, boolean enabled) {
        this.payload = payload;
        this.enabled = enabled;
    }
}
