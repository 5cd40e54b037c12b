/*
 * On each pre-draw pass, checks whether the SizeTracker's view has a usable size and, once it
 * does, passes that size to every waiting RequestSizer and stops listening. The tracker is held
 * through a WeakReference so this listener does not keep it alive; if it has been collected or has
 * no waiting tags, the pass does nothing.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {
    public final WeakReference ownerRef;

    public PreDrawSizeListener(SizeTracker tracker) {
        this.ownerRef = new WeakReference(tracker);
    }

    @Override
    public final boolean onPreDraw() {
        SizeTracker tracker = (SizeTracker) this.ownerRef.get();
        if (tracker != null && !tracker.tags.isEmpty()) {
            int width = tracker.getWidth();
            int height = tracker.getHeight();

            // Integer.MIN_VALUE marks an original-size dimension, which counts as valid
            boolean validSize = true;
            // For example, a width of 0 before layout fails this check, so the listener stays
            // registered and tries again on the next pass.
            boolean validWidth = width > 0 || width == -2147483648;
            boolean validHeight = height > 0 || height == -2147483648;

            if (!validWidth || !validHeight) {
                validSize = false;
            }

            if (validSize) {
                // Iterating over a copy lets onSizeReady change tracker.tags without causing
                // ConcurrentModificationException.
                Iterator it = (new ArrayList(tracker.tags)).iterator();
                while (it.hasNext()) {
                    Tag tag = (Tag) it.next();

                    RequestSizer requestSizer = (RequestSizer) tag;
                    requestSizer.onSizeReady(width, height);
                }

                View view = tracker.view;
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();

                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnPreDrawListener(tracker.preDrawListener);
                }

                tracker.preDrawListener = null;
                ArrayList tags = tracker.tags;
                tags.clear();
            }
        }

        // Always true, so the draw proceeds whether or not a size was ready.
        return true;
    }
}
