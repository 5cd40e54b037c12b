/*
 * Abstract base that makes subclasses handle start and stop calls for a PhotoViewerMarker; it
 * keeps no state of its own.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractSubscriber {

    public AbstractSubscriber() {
        new AtomicReference<>();
    }

    public abstract void onStop(PhotoViewerMarker observer);

    public abstract void onStart(PhotoViewerMarker observer);
}
