package com.raldarel.gallery.photomanager;

import java.util.Collections;

/**
 * Stands in for the privacy-sandbox ad topics service: no ad service runs here, so no topics have
 * been observed and every load answers at once with an empty Topics.
 */
public final class PhotoSourceImpl implements PhotoSource {
    @Override
    public Object load(LoadRequest request, Continuation2 continuation) {
        // The request and continuation are not used. The answer is ready at once, so this never
        // suspends.
        return new Topics(Collections.emptyList());
    }
}
