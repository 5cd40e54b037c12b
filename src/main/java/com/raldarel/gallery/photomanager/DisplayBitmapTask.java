/*
 * The engine keeps, per view hash code, the URI each view is waiting for. run compares that entry
 * with this task's URI. Only on a match does it set the drawable, remove the entry and report
 * completion; otherwise it reports cancellation and leaves the entry for the newer request.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import java.util.Map;

/**
 * Shows a loaded bitmap in its target view unless the view was collected or now waits for
 * another image, then frees the view's entry in the engine and tells the listener.
 */
public final class DisplayBitmapTask implements Runnable {
    public final Bitmap bitmap;
    public final ActivityShowBinding imageInfo;
    public final ForgotPasswordViews engine;
    public final LoadedFrom loadedFrom;

    public DisplayBitmapTask(Bitmap bitmap, ActivityShowBinding imageInfo, ForgotPasswordViews engine, LoadedFrom loadedFrom) {
        this.bitmap = bitmap;
        this.imageInfo = imageInfo;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        WeakViewTarget imageAware = (WeakViewTarget) imageInfo.imageAware;
        LoadListener listener = (LoadListener) imageInfo.listener;
        String imageUri = (String) imageInfo.cacheKey;
        View view = imageAware.viewRef.get();
        Map viewKeys = (Map) engine.favouriteLayout;
        // For example, if a recycled row asked for b.jpg after this a.jpg task began, the map now
        // holds b.jpg, so a.jpg is not drawn into that view.
        if (view == null || !imageInfo.uri.equals(viewKeys.get(imageAware.getViewHashCode()))) {
            Logger2.debug("ImageAware is reused for another image or collected. Task is cancelled. [%s]", imageInfo.uri);
            if (listener != null) {
                listener.onLoadingCancelled(imageUri, view);
            }
            return;
        }
        Logger2.debug("Display image in ImageAware (loaded from %s) [%s]", loadedFrom, imageInfo.uri);
        // A null bitmap skips drawing but still clears the entry and reports completion with null.
        if (bitmap != null) {
            imageAware.setDrawable(new BitmapDrawable(view.getResources(), bitmap));
        }
        viewKeys.remove(imageAware.getViewHashCode());
        if (listener != null) {
            listener.onLoadingComplete(imageUri, view, bitmap);
        }
    }
}
