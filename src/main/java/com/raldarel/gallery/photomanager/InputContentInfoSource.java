package com.raldarel.gallery.photomanager;

import android.content.ClipDescription;
import android.net.Uri;

/** Content a keyboard commits (an image or file): its uri, description and permission. */
public interface InputContentInfoSource {
    Object getInputContentInfo();

    Uri getContentUri();

    Uri getLinkUri();

    /**
     * Call this before opening the content uri, to get read access to it.
     */
    void requestPermission();

    ClipDescription getDescription();
}
