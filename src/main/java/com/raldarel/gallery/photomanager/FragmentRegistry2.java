package com.raldarel.gallery.photomanager;

/** Lock object guarding a {@link FragmentManagerState}'s entries; kind records its role. */
public final class FragmentRegistry2 {
    public final int kind;

    public FragmentRegistry2(int kind) {
        // kind is only stored; the object itself serves as the lock.
        this.kind = kind;
    }
}
