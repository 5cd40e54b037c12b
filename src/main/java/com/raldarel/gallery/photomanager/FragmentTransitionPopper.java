package com.raldarel.gallery.photomanager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerBase;

import java.util.ArrayList;

public final class FragmentTransitionPopper implements ListMatcher {

    public final int flags;
    public final int popId;
    public final FragmentManagerBase fragmentManager;

    public FragmentTransitionPopper(FragmentManagerBase fragmentManager, int i) {
        this.fragmentManager = fragmentManager;
        this.popId = i;
        // flags is always 1 for this popper.
        this.flags = 1;
    }

    @Override
    public final boolean matches(ArrayList arrayList, ArrayList arrayList2) {
        Fragment fragment = this.fragmentManager.mPrimaryNav;
        // When mPrimaryNav is non-null, popId is negative and its child manager's
        // popBackStackImmediate() is true, false is returned without calling popBackStackState.
        return (fragment == null || popId >= 0 || !fragment.getChildFragmentManager().popBackStackImmediate()) && fragmentManager.popBackStackState(arrayList, arrayList2, null, popId, flags);
    }
}
