package com.raldarel.gallery.photomanager;

import java.io.InputStream;

/** Opens a stream on a source for the named kind of content (see {@link ContentKind}). */
public interface StreamOpener {
    /**
     * Returns an open stream; closing it is left to the caller.
     */
    InputStream openStream(Object source, String kind);
}
