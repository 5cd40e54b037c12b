package com.raldarel.gallery.photomanager;

import java.util.ArrayDeque;

/**
 * Key of the model cache: the model it stands for. Keys are reused through QUEUE; callers give
 * a key back there when they are done with it.
 */
public final class ModelKey {
    public static final ArrayDeque QUEUE = new ArrayDeque(0);
    public Object model;

    public static ModelKey obtain(Object model) {
        ModelKey key;
        synchronized (QUEUE) {
            // Only the poll is locked. The key is used outside the lock, so one key must not be
            // shared between threads.
            key = (ModelKey) QUEUE.poll();
        }
        if (key == null) {
            key = new ModelKey();
        }
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object o) {
        // model must be set before the key is compared or hashed, or these throw.
        return o instanceof ModelKey && model.equals(((ModelKey) o).model);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }
}
