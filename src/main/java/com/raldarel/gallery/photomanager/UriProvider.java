package com.raldarel.gallery.photomanager;

import android.net.Uri;

/**
 * Produces a {@link DataFetcher2} for a {@link Uri}.
 */
public interface UriProvider {
    /**
     * Maps one Uri to the fetcher that will load it.
     */
    DataFetcher2 load(Uri uri);
}
