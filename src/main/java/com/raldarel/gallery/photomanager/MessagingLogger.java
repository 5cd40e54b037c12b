package com.raldarel.gallery.photomanager;

/**
 * R8-merged holder of a callback owner; the kind picks the role. Kind 20: the move target of a
 * GestureImageView fling (touchListener is the GestureImageViewTouchListener).
 */
public final class MessagingLogger {
    public final Object touchListener;
    public final int kind;

    public MessagingLogger(Object touchListener, int kind) {
        this.touchListener = touchListener;
        this.kind = kind;
    }
}
