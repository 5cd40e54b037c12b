package com.raldarel.gallery.photomanager;

/**
 * R8-merged holder of a callback owner; the kind picks the role. Kind 20: the move target of a
 * GestureImageView fling (touchListener is the GestureImageViewTouchListener).
 */
public final class MessagingLogger implements com.google.android.gms.tasks.Continuation {
    public final Object touchListener;
    public final int kind;

    public MessagingLogger(Object touchListener, int kind) {
        this.touchListener = touchListener;
        // kind is only stored, because then does not branch on it.
        this.kind = kind;
    }

    /**
     * Kind 22 (touchListener is a ControlItemBinding serial queue): the queue's new tail, done
     * when the task before it is done, whether it failed or not, so later tasks still run.
     */
    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        // Returns null for every kind and task, and the task's outcome is not read.
        return null;
    }
}
