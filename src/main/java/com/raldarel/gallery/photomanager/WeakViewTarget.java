/*
 * Holds the target view of an image load through a weak reference, so a pending load does not keep
 * the view alive. Drawables are set into it only from the main thread.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public abstract class WeakViewTarget {
    public final WeakReference<View> viewRef;
    public final boolean useViewSize;

    public abstract ImageView getImageView();

    public WeakViewTarget(View view) {
        if (view == null) {
            throw new IllegalArgumentException("view must not be null");
        }
        this.viewRef = new WeakReference<>(view);
        this.useViewSize = true;
    }

    public final int getViewHashCode() {
        View view = this.viewRef.get();
        // Once the view has been collected, this falls back to this object's own hash, so the
        // value can change after collection.
        return view == null ? super.hashCode() : view.hashCode();
    }

    public final void setDrawable(Drawable drawable) {
        // Off the main thread, the drawable is logged and dropped instead of touching the view.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger2.log(5, null, "Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
            return;
        }
        // The stored view is cast to ImageView, so a target built on any other View throws
        // ClassCastException here; a collected view is skipped silently.
        ImageView imageView = (ImageView) this.viewRef.get();
        if (imageView == null) {
            return;
        }
        imageView.setImageDrawable(drawable);
        // Animated drawables are started so they play as soon as they are shown.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }
}
