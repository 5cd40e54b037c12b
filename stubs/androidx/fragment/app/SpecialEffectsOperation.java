package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's special-effects operation: one fragment's pending
 * change; completing it runs its completion listeners once.
 */
public class SpecialEffectsOperation {
    public Fragment mFragment;
    public final ArrayList<Runnable> mCompletionListeners = new ArrayList<>();
    boolean mComplete;

    /** Completes the operation. */
    public final void complete() {
        if (mComplete) {
            return;
        }
        mComplete = true;
        for (Runnable listener : new ArrayList<>(mCompletionListeners)) {
            listener.run();
        }
    }
}
