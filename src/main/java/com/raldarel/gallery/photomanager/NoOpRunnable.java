/*
 * Runnable that does nothing; the constructor argument is ignored.
 */
package com.raldarel.gallery.photomanager;

public final class NoOpRunnable implements Runnable {
    public NoOpRunnable(int type) {
    }

    public final void run() {
    }
}
