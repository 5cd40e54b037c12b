package com.raldarel.gallery.photomanager;

import java.util.concurrent.Callable;

/**
 * Callables picked by kind. Kind 4 writes a set of config values into a config repository.
 */
public final class IndexedCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() {
        switch (kind) {
            // Every kind, not only 4, runs this write.
            case 4:
            default:
                ((ConfigRepository) first).write((ResultHolder) second);
                // The result lives in the repository; the call itself returns nothing.
                return null;
        }
    }
}
