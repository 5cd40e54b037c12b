package androidx.fragment.app;

import com.raldarel.gallery.photomanager.TransitionSignal;

/**
 * Stand-in for AndroidX's fragment-transition callback: told when a fragment's
 * exit animation has completed.
 */
public interface FragmentTransitionCallback {
    void onComplete(Fragment fragment, TransitionSignal signal);
}
