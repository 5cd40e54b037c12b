package com.raldarel.gallery.photomanager;

/** A CallerContext bound to the thread it was made for. */
public final class ThreadCallerContext extends CallerContext {
    public final Thread thread;

    public ThreadCallerContext(Thread thread) {
        // Holds the thread; nothing here checks that callers run on it.
        this.thread = thread;
    }
}
