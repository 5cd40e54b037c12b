/*
 * Performs one call, cache.getWriter().ping(start, end, true), on demand through get. An
 * IOException is passed to cache.failConnection rather than thrown, and get returns
 * UnitResult.INSTANCE either way.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public final class TrimCacheAction extends BaseLambda implements ValueProvider {

    public final MultiplexedConnection cache;
    public final int start;
    public final int end;

    public TrimCacheAction(MultiplexedConnection cache, int start, int end) {
        super(0);
        this.cache = cache;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object get() {
        try {
            cache.getWriter().ping(start, end, true);
        } catch (IOException e) {
            cache.failConnection(e);
        }
        return UnitResult.INSTANCE;
    }

}
