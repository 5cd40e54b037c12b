/*
 * Pairs an Intent with a TaskCompletionSource created per instance, whose Task can be completed
 * once work on that intent ends.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentTask {
    public final Intent intent;
    public final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();

    public IntentTask(Intent intent2) {
        this.intent = intent2;
    }
}
