package com.raldarel.gallery.photomanager;

/** Content handed to a view (paste, drag and drop, keyboard image), wrapping the platform ContentInfo. */
public final class ContentPayload {
    public final ContentInfoWrapper impl;

    public ContentPayload(ContentInfoWrapper impl) {
        this.impl = impl;
    }

    @Override
    public String toString() {
        // Uses the wrapped ContentInfo's own text, so both read the same.
        return impl.unwrap().toString();
    }
}
