/*
 * Callable that, when shouldRun is true, queues a ClientTask built from the captured client and
 * request onto client.controller.worker, wrapped in a BackgroundTask with a new
 * TaskCompletionSource. It returns null at once in both cases and never waits for that work.
 */
package com.raldarel.gallery.photomanager;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ConditionalTaskCallable implements Callable {

    public final boolean shouldRun;
    public final CoreController client;

    public final ShowPrivateImageBinding request;

    public ConditionalTaskCallable(boolean shouldRun, CoreController client, ShowPrivateImageBinding request) {
        this.shouldRun = shouldRun;
        this.client = client;
        this.request = request;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        if (this.shouldRun) {
            CoreController client = this.client;
            // Throws NullPointerException here if client is null, before any task is created.
            client.getClass();
            ShowPrivateImageBinding request = this.request;
            ClientTask task = new ClientTask(2, client, request);
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            Executor executor = client.controller.worker;
            executor.execute(new BackgroundTask(task, executor, taskCompletionSource, 2));
            taskCompletionSource.getTask();
            return null;
        }
        return null;
    }
}
