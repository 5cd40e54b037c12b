package com.raldarel.gallery.photomanager;

/**
 * The user log while no session is open: it keeps nothing.
 */
public final class NoOpLogStore implements Store {
    public NoOpLogStore(Object unused) {
    }

    @Override
    public void append(String message, long time) {
    }

    @Override
    public String read() {
        // Returns null rather than an empty string, so callers must handle null.
        return null;
    }

    @Override
    public void close() {
    }

    @Override
    public void clearAll() {
    }
}
