/*
 * Walks a NodeList from its head by following each entry's previous link, and returns the entries
 * themselves. The list calls handle to report a removed entry, so the cursor can move off it.
 */
package com.raldarel.gallery.photomanager;

import java.util.Iterator;

public final class NodeIterator extends RequestHandler implements Iterator {
    public final NodeList list;
    public LinkedEntry current;
    public boolean first;

    public NodeIterator(NodeList list) {
        this.list = list;
        this.first = true;
    }

    @Override
    public void handle(LinkedEntry e) {
        // If the entry under the cursor is removed, the cursor moves to its next link. If that
        // link is null, the iterator resets and will start again from the head.
        if (e == this.current) {
            this.current = e.next;
            this.first = this.current == null;
        }

    }

    @Override
    public boolean hasNext() {
        // Before the first call to next, an element exists only if the list has a head. After
        // that, one exists only if the current entry has a previous entry.
        return this.first ? this.list.head != null : this.current != null && this.current.previous != null;
    }

    @Override
    public Object next() {
        if (this.first) {
            this.first = false;
            this.current = this.list.head;
        } else {
            if (this.current != null) {
                this.current = this.current.previous;
            } else {
                this.current = null;
            }
        }

        return this.current;
    }
}
