/*
 * Abstract closeable dispatcher whose static block null-checks CoroutineDispatcher.Key once, when
 * the class is initialised.
 */
package com.raldarel.gallery.photomanager;

import java.io.Closeable;

public abstract class KeyedResource extends CoroutineDispatcher implements Closeable {

    static {
        NullChecks.checkNotNullParameter(CoroutineDispatcher.Key, "baseKey");
    }

}
