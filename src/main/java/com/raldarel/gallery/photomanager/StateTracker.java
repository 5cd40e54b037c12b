package com.raldarel.gallery.photomanager;

import android.content.Context;

/** Tracks one device state for work constraints; receiving starts and stops in pairs. */
public abstract class StateTracker {
    public final Context context;
    public final Object taskExecutor;
    /** The last state seen, or null before the first. */
    public volatile Object state;

    /**
     * The executor is held untyped and is not used by the code here.
     */
    public StateTracker(Context context, Object taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }

    public abstract void startReceiving();

    public abstract void stopReceiving();
}
