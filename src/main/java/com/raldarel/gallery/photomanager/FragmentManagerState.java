/*
 * Groups a HashMap of entries, a FragmentRegistry2 built with 0 in the lock field, and a pending
 * flag that starts false.
 */
package com.raldarel.gallery.photomanager;

import java.util.HashMap;

public final class FragmentManagerState {
    public final HashMap entries;
    public final FragmentRegistry2 lock;
    public boolean pending;

    public FragmentManagerState() {
        this.pending = false;
        this.lock = new FragmentRegistry2(0);
        this.entries = new HashMap();
    }
}
