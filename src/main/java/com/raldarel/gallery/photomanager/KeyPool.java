package com.raldarel.gallery.photomanager;

import java.util.ArrayDeque;

/** Keeps up to 20 unused BitmapKeys, so a lookup need not make a new key. */
public final class KeyPool {
    private static final int MAX_SIZE = 20;
    public final int kind;
    private final ArrayDeque<BitmapKey> keys = new ArrayDeque<>();

    public KeyPool(int kind) {
        this.kind = kind;
    }

    /** A kept key, or a new one when none is kept. */
    public BitmapKey obtain() {
        // poll gives null on an empty pool rather than throwing.
        BitmapKey key = keys.poll();
        return key != null ? key : new BitmapKey(this);
    }

    public void offer(BitmapKey key) {
        // Keys beyond 20 are dropped and left to be collected, so the pool never grows past that.
        if (keys.size() < MAX_SIZE) {
            keys.offer(key);
        }
    }
}
