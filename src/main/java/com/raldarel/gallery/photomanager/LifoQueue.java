package com.raldarel.gallery.photomanager;

import java.util.concurrent.LinkedBlockingDeque;

/** A blocking queue that hands out the newest task first. */
public final class LifoQueue extends LinkedBlockingDeque<Runnable> {
    @Override
    public boolean offer(Runnable task) {
        return offerFirst(task);
    }

    @Override
    public boolean add(Runnable task) {
        // add also pushes to the front, so both offer and add hand out the newest task first.
        addFirst(task);
        return true;
    }
}
