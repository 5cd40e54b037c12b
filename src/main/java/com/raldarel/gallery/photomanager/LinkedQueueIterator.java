/*
 * Walks a LinkedQueue's nodes while holding the queue's lock, and caches the next item so that
 * hasNext() needs no lock. The constructor takes the head and its item. advance() returns the
 * cached item, then moves forward past nodes whose item is null, and goes back to the head when a
 * node is linked to itself. removeLastReturned() unlinks the last returned node if that node still
 * holds an item. A remove must come after a next(); calling remove twice in a row throws
 * IllegalStateException.
 */
package com.raldarel.gallery.photomanager;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.locks.ReentrantLock;

public final class LinkedQueueIterator implements Iterator {
    /**
     * This is the node handed out by the latest next(). remove() clears it, so a second remove()
     * with no next() in between throws.
     */
    public LinkedNode lastReturned;
    public final LinkedQueue list;
    public final LinkedQueue queue;
    public LinkedNode next;
    /**
     * The item is read while the lock is held, so next() can return it even if the node is cleared
     * later.
     */
    public Object nextItem;

    public LinkedQueueIterator(LinkedQueue linkedQueue) {
        this.list = linkedQueue;
        this.queue = linkedQueue;
        ReentrantLock reentrantLock = linkedQueue.lock;
        reentrantLock.lock();
        try {
            LinkedNode head = linkedQueue.head;
            this.next = head;
            this.nextItem = head == null ? null : head.item;
        } finally {
            reentrantLock.unlock();
        }
    }

    public boolean hasNextItem() {
        return this.next != null;
    }

    public Object advance() {
        LinkedNode next;
        LinkedNode linkedNode = this.next;
        if (linkedNode != null) {
            this.lastReturned = linkedNode;
            // The cached item is saved before the cursor moves, because the loop replaces
            // nextItem.
            Object obj = this.nextItem;
            ReentrantLock reentrantLock = this.queue.lock;
            reentrantLock.lock();
            try {
                // Skips nodes whose item is null and stops at the end of the chain or at the first
                // node that still holds an item.
                do {
                    LinkedNode next_node = this.next;
                    next = (LinkedNode) next_node.next;
                    this.next = next;
                    if (next == null) {
                        next = null;
                        break;
                    } else if (next.item != null) {
                        break;
                    } else {
                        // a node linked to itself was removed; restart from the head
                        if (next == next_node) {
                            next = this.list.head;
                            this.next = next;
                            break;
                        }
                    }
                } while (this.next != null);
                // Caches the new node's item under the lock for the next call, or null once the
                // end is reached.
                this.nextItem = next != null ? next.item : null;
                return obj;
            } finally {
                reentrantLock.unlock();
            }
        }
        throw new NoSuchElementException();
    }

    public void removeLastReturned() {
        LinkedNode linkedNode = this.lastReturned;
        if (linkedNode != null) {
            this.lastReturned = null;
            LinkedQueue linkedQueue = this.queue;
            ReentrantLock reentrantLock = linkedQueue.lock;
            reentrantLock.lock();
            try {
                // A node that was already removed has a null item and is not unlinked again.
                if (linkedNode.item != null) {
                    linkedQueue.unlink(linkedNode);
                }
                // The lock is released here on success and in the catch block on failure, so it is
                // released exactly once on each path.
                reentrantLock.unlock();
                return;
            } catch (Throwable th) {
                reentrantLock.unlock();
                throw th;
            }
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean hasNext() {
        return hasNextItem();
    }

    @Override
    public Object next() {
        return advance();
    }

    @Override
    public void remove() {
        removeLastReturned();
    }
}
