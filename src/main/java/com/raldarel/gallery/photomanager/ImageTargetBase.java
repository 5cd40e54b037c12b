/*
 * Defines the callbacks an image target receives when a load starts, fails, is cleared or becomes
 * ready, plus access to its request and size.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.drawable.Drawable;

public interface ImageTargetBase extends LifecycleListener {
    void removeCallback(Tag paramTag);

    ImageRequest getRequest();

    void onLoadCleared(Drawable paramDrawable);

    void onLoadFailed(Drawable paramDrawable);

    void onLoadStarted(Drawable paramDrawable);

    void onResourceReady(Object paramObject);

    void setRequest(ImageRequest paramRequest);

    void getSize(Tag paramTag);
}
