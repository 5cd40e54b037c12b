/*
 * Walks a doubly linked chain of entries from next up to end. The step direction is read from the
 * DirectionalNodeIterator subclass field, so every instance must be one. Direction 0 follows
 * previous links and any other value follows next links. handle() moves both cursors off the entry
 * it is given.
 */
package com.raldarel.gallery.photomanager;

import java.util.Iterator;

public abstract class NodeIterator2 extends RequestHandler implements Iterator {
    public LinkedEntry end;
    public LinkedEntry next;

    public NodeIterator2(LinkedEntry next, LinkedEntry end) {
        this.end = end;
        this.next = next;
    }

    // Keeps the iteration valid when an entry is removed while iterating.
    @Override
    public final void handle(LinkedEntry linkedEntry) {
        // If the entry is both cursors at once, both are cleared and iteration ends right away.
        if (end == linkedEntry && linkedEntry == next) {
            next = null;
            end = null;
        }
        LinkedEntry currentEnd = end;
        if (currentEnd == linkedEntry) {
            // The end cursor steps against the iteration direction. With direction 0 iteration
            // follows previous links, so end moves to next.
            switch (((DirectionalNodeIterator) this).direction) {
                case 0:
                    end = currentEnd.next;
                    break;
                default:
                    end = currentEnd.previous;
                    break;
            }
        }
        if (next == linkedEntry) {
            next = findNext();
        }
    }

    public final LinkedEntry findNext() {
        LinkedEntry current = next;
        LinkedEntry expectedEnd = end;
        // Returns null once next has reached end or end is null, so hasNext turns false after the
        // end entry has been returned.
        if (current != expectedEnd && expectedEnd != null) {
            switch (((DirectionalNodeIterator) this).direction) {
                case 0:
                    return current.previous;
                default:
                    return current.next;
            }
        }
        return null;
    }

    @Override
    public final boolean hasNext() {
        return next != null;
    }

    @Override
    public final Object next() {
        // The cursor moves ahead before the current entry is returned.
        LinkedEntry next = this.next;
        this.next = findNext();
        return next;
    }
}
