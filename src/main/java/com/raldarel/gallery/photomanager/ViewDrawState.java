package com.raldarel.gallery.photomanager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the app has drawn its first frame.
 */
public final class ViewDrawState {
    private static final ViewDrawState INSTANCE = new ViewDrawState();
    public final AtomicBoolean firstDrawDone = new AtomicBoolean(false);

    public static ViewDrawState getInstance() {
        return INSTANCE;
    }
}
