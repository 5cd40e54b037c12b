package androidx.activity;

import com.raldarel.gallery.photomanager.DequeList;

/**
 * Stand-in for AndroidX's back-press dispatcher: its callbacks in order of
 * addition, the callback handling the current back gesture, and whether any callback is enabled.
 */
public final class OnBackPressedDispatcherImpl {
    public final DequeList onBackPressedCallbacks = new DequeList();
    public OnBackPressedCallback inProgressCallback;
    public boolean hasEnabledCallbacks;

    /** Recomputes whether any callback is enabled. */
    public void updateEnabledCallbacks() {
        boolean enabled = false;
        for (Object callback : onBackPressedCallbacks) {
            enabled |= ((OnBackPressedCallback) callback).isEnabled();
        }
        hasEnabledCallbacks = enabled;
    }
}
