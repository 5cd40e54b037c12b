package com.raldarel.gallery.photomanager;

/**
 * R8-merged class; each caller uses one role. Animation value-callback role: an animated property
 * with a callback shows what getValueInternal returns (its value) instead of its own
 * interpolation; null keeps the animation's value.
 */
public class LinkedNode {
    public Object value;

    /** Linked-queue role (LinkedQueue): the item, null once removed; the next node, itself once unlinked as head. */
    public Object item;
    public Object next;
    public LinkedNode prev;

    public Object getValueInternal(float startFrame, Float endFrame, Object startValue, Object endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        // The keyframe arguments are ignored; the callback yields value whatever the progress.
        return value;
    }

    /** Service-lifecycle role (LifecycleService): the service's registry and the last event task posted to it. */
    public LifecycleRegistry registry;
    public android.os.Handler handler;
    public DispatchTask lastDispatch;

    public LinkedNode() {
    }

    /** The role's kind; 9 is a work run's runtime extras (ForgotPasswordViews), which hold none until set. */
    public int kind;

    public LinkedNode(int kind) {
        this.kind = kind;
    }

    public LinkedNode(LifecycleHolder owner) {
        this.registry = new LifecycleRegistry();
        // new Handler() binds to the calling thread's looper, so this must be built on a thread
        // that has one.
        this.handler = new android.os.Handler();
    }

    /** Posts the event to the registry, dropping a previous one not yet dispatched. */
    public void handleLifecycleEvent(LifecycleEvent event) {
        if (lastDispatch != null) {
            // Only the newest event stays queued; an older one still pending is cancelled.
            handler.removeCallbacks(lastDispatch);
        }
        lastDispatch = new DispatchTask(registry, event);
        // Posting at the front runs the event before other work already queued on that looper.
        handler.postAtFrontOfQueue(lastDispatch);
    }
}
