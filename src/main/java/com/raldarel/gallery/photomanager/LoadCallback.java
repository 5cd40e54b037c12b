/*
 * Callback contract for a data fetch: report a failure with its exception, or a success with the
 * loaded object and a second key, or ask for a retry. It also offers a static check of the app's
 * debuggable flag.
 */
package com.raldarel.gallery.photomanager;

public interface LoadCallback {
    void onFetchFailed(CacheKey cacheKey, Exception exc, DataFetcher2 resourceFetcher, DataOrigin dataOrigin);

    void onFetchReady(CacheKey cacheKey, Object obj, DataFetcher2 resourceFetcher, DataOrigin dataOrigin, CacheKey cacheKey2);

    void retry();

    /** Whether the app is built debuggable (its manifest's debuggable flag). */
    static boolean isDebuggable(android.content.Context context) {
        // Masks the application flags with the single FLAG_DEBUGGABLE bit, so any nonzero result
        // means the bit is set.
        return (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
