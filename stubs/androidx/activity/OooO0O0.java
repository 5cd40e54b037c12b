package androidx.activity;

import com.raldarel.gallery.photomanager.DequeList;

/**
 * Stand-in for AndroidX's back-press dispatcher under its R8 name: its callbacks in order of
 * addition, the callback handling the current back gesture, and whether any callback is enabled.
 */
public final class OooO0O0 {
    public final DequeList OooO0O0 = new DequeList();
    public OnBackPressedCallback OooO0OO;
    public boolean OooO0o0;

    /** Recomputes whether any callback is enabled. */
    public void OooO0Oo() {
        boolean enabled = false;
        for (Object callback : OooO0O0) {
            enabled |= ((OnBackPressedCallback) callback).isEnabled();
        }
        OooO0o0 = enabled;
    }
}
