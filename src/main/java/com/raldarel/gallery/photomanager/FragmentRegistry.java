/*
 * Holds the state tied to one fragment manager: its owner, a replaceable callbacks provider, a
 * destroyed flag that starts false, and a listener list.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentRegistry {
    public final androidx.fragment.app.FragmentManagerBase manager;
    public ValueProvider callbacks;
    public boolean destroyed;
    public final CopyOnWriteArrayList listeners;

    public FragmentRegistry(androidx.fragment.app.FragmentManagerBase owner) {
        this.manager = owner;
        this.destroyed = false;

        // A CopyOnWriteArrayList can be iterated while listeners are added or removed without
        // ConcurrentModificationException.
        this.listeners = new CopyOnWriteArrayList();
    }

}
