/*
 * Abstract closeable resource with start, pause and stop callbacks plus an open-state query.
 */
package com.raldarel.gallery.photomanager;

import java.io.Closeable;

public abstract class ManagedResource implements Closeable
{
    public abstract void onStart();

    public abstract void onPause();

    public abstract void onStop();

    public abstract boolean isOpen();
}
