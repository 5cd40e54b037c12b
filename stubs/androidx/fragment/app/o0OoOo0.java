package androidx.fragment.app;

import com.raldarel.gallery.photomanager.TransitionSignal;

/**
 * Stand-in for AndroidX's fragment-transition callback under its R8 name: told when a fragment's
 * exit animation has completed.
 */
public interface o0OoOo0 {
    void OooO0OO(Fragment fragment, TransitionSignal signal);
}
