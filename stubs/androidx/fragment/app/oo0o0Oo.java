package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's special-effects operation under its R8 name: one fragment's pending
 * change; completing it runs its completion listeners once.
 */
public class oo0o0Oo {
    public Fragment OooO0OO;
    public final ArrayList<Runnable> OooO0Oo = new ArrayList<>();
    boolean mComplete;

    /** Completes the operation. */
    public final void OooO00o() {
        if (mComplete) {
            return;
        }
        mComplete = true;
        for (Runnable listener : new ArrayList<>(OooO0Oo)) {
            listener.run();
        }
    }
}
