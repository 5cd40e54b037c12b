package com.raldarel.gallery.photomanager;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Doubly linked queue guarded by one lock, walked by LinkedQueueIterator. A removed node loses its
 * item, and a removed head points to itself so an iterator standing on it starts again at the head.
 */
public final class LinkedQueue {
    public final ReentrantLock lock = new ReentrantLock();
    public LinkedNode head;
    public LinkedNode tail;
    public int count;

    /** Unlinks the node; the caller holds the lock. */
    public final void unlink(LinkedNode node) {
        LinkedNode prev = node.prev;
        LinkedNode next = (LinkedNode) node.next;
        if (prev == null) {
            head = next;
            // A removed node that was not the head keeps its next link, so an iterator standing on
            // it can still move on.
            node.next = node;
        } else {
            prev.next = next;
        }
        if (next == null) {
            tail = prev;
        } else {
            next.prev = prev;
        }
        // A null item is what marks the node as removed.
        node.item = null;
        node.prev = null;
        // count changes only under the caller's lock, like the links.
        count--;
    }
}
