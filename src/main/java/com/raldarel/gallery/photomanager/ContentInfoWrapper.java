/*
 * Holds a platform ContentInfo as given; unwrap returns that same instance, which
 * ContentPayload.toString then prints.
 */
package com.raldarel.gallery.photomanager;

import android.view.ContentInfo;

/** Holds the platform ContentInfo behind a ContentPayload. */
public final class ContentInfoWrapper {
    public final ContentInfo contentInfo;

    public ContentInfoWrapper(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public ContentInfo unwrap() {
        return contentInfo;
    }
}
