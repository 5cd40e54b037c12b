package com.raldarel.gallery.photomanager;

import java.util.concurrent.ArrayBlockingQueue;

/** A thread-safe queue that holds at most the capacity it is built with. */
public class BoundedQueue extends ArrayBlockingQueue<Object> {
    public BoundedQueue(int capacity) {
        // ArrayBlockingQueue throws IllegalArgumentException for a capacity below 1.
        super(capacity);
    }
}
