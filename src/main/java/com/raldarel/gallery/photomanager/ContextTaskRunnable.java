/*
 * Runs one of two jobs picked by mode. Mode 0 starts a throwaway single-thread executor and gives
 * it a mode-1 copy with the same context, so the mode-1 work runs off the calling thread. Any
 * other mode passes the context to s90.writeProfile.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContextTaskRunnable implements Runnable {
    public final int mode;
    public final Context context;

    public ContextTaskRunnable(Context context, int v) {
        this.mode = v;
        this.context = context;
    }

    public final void run() {
        int currentMode = this.mode;
        Context ctx = this.context;
        switch (currentMode) {
            case 0:
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ContextTaskRunnable(ctx, 1));
                return;

            default:
                s90.writeProfile(ctx, new h2(12), s90.EMPTY_DIAGNOSTICS, false);
                return;
        }
    }

}
