package com.raldarel.gallery.photomanager;

/**
 * Prepares the shared-element enter callback for a fragment transition between the fragments
 * read from first and second: the entering one's, or the exiting one's when isReverse (a pop).
 */
public final class FragmentTransitionRunnable implements Runnable {
    public final androidx.fragment.app.SpecialEffectsOperation first;
    public final androidx.fragment.app.SpecialEffectsOperation second;
    public final boolean isReverse;

    /**
     * The transition listener argument is accepted but not stored.
     */
    public FragmentTransitionRunnable(androidx.fragment.app.SpecialEffectsOperation first, androidx.fragment.app.SpecialEffectsOperation second, boolean z, TransitionListener transitionListener) {
        this.first = first;
        this.second = second;
        this.isReverse = z;
    }

    @Override
    public final void run() {
        FragmentTransitionHelper.prepareEnterCallback(this.first.mFragment, this.second.mFragment, this.isReverse);
    }
}
