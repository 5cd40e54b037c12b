package com.raldarel.gallery.photomanager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.o00O0O;

import java.util.ArrayList;

public final class FragmentTransitionPopper implements ListMatcher {

    public final int flags;
    public final int popId;
    public final o00O0O fragmentManager;

    public FragmentTransitionPopper(o00O0O fragmentManager, int i) {
        this.fragmentManager = fragmentManager;
        this.popId = i;
        // flags is always 1 for this popper.
        this.flags = 1;
    }

    @Override
    public final boolean matches(ArrayList arrayList, ArrayList arrayList2) {
        Fragment fragment = this.fragmentManager.OooOOoo;
        // When OooOOoo is non-null, popId is negative and its child manager's Oooo0o0() is true,
        // false is returned without calling Oooo0o.
        return (fragment == null || popId >= 0 || !fragment.getChildFragmentManager().Oooo0o0()) && fragmentManager.Oooo0o(arrayList, arrayList2, null, popId, flags);
    }
}
