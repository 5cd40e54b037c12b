package com.raldarel.gallery.photomanager;

/** Owner of MapEntryNode entries; once made immutable, no entry value may change. */
public class TreeNode {
    public boolean immutable;

    /** Called before an entry changes; fails when the map is immutable. */
    public final void markModified() {
        // Once set, every later change throws, and nothing here resets it.
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }
}
