/*
 * Completes a task with a messaging token when run: first is cast to the messaging instance and
 * second to the task source, which receives either the fetched token or the IOException raised
 * while fetching it.
 */
package com.raldarel.gallery.photomanager;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

/**
 * Runnables picked by kind. Kind 17 fetches the push token of a messaging instance into a task.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            // Case 17 falls through into default, so every kind runs the same token fetch.
            case 17:
            default:
                TaskCompletionSource source = (TaskCompletionSource) second;
                try {
                    source.setResult(((FirebaseMessaging) first).getToken());
                } catch (IOException e) {
                    source.setException(e);
                }
        }
    }
}
