/*
 * A Future that also lets callers register a listener with an executor.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ValueCallback<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
