/*
 * Wraps one of two fragment transition actions in a Runnable so it can be posted and run later,
 * with the action chosen by the code given at construction.
 */
package com.raldarel.gallery.photomanager;

import androidx.fragment.app.Fragment;

public final class FragmentTransitionRunnable2 implements Runnable {
    public final int action;
    public final Fragment fragment;

    public FragmentTransitionRunnable2(Fragment fragment2, int i) {
        this.action = i;
        this.fragment = fragment2;
    }

    @Override
    public final void run() {
        int i = this.action;
        Fragment fragment2 = this.fragment;
        // Action 0 starts the fragment's postponed enter transition; any other value calls its
        // start-transition listener with false.
        switch (i) {
            case 0:
                fragment2.startPostponedEnterTransition();
                return;
            default:
                fragment2.callStartTransitionListener(false);
                return;
        }
    }
}
