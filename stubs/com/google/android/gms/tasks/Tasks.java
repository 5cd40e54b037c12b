/*
 * Imitates Play services Tasks, with every task here a TaskImpl.
 */
package com.google.android.gms.tasks;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Play services Tasks: factories for completed tasks, running a Callable as a task,
 * waiting for tasks and joining several.
 */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.trySetResult(result);
        return task;
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.trySetException(e);
        return task;
    }

    public static <TResult> Task<TResult> forCanceled() {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.trySetCanceled();
        return task;
    }

    /** Runs {@code callable} on {@code executor}; the task completes with its value or exception. */
    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        // A null callable is not rejected here as in Play services, which throws
        // NullPointerException at once; here the task fails with that exception instead.
        TaskImpl<TResult> task = new TaskImpl<>();
        executor.execute(() -> {
            try {
                task.trySetResult(callable.call());
            } catch (Exception e) {
                task.trySetException(e);
            } catch (Throwable t) {
                task.trySetException(new RuntimeException(t));
            }
        });
        return task;
    }

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        checkNotMainThread();
        waitFor(task, -1);
        return resultOf(task);
    }

    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        checkNotMainThread();
        waitFor(task, unit.toMillis(timeout));
        if (!task.isComplete()) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return resultOf(task);
    }

    /** A task that completes, always successfully, once all given tasks are complete. */
    public static Task<List<Task<?>>> whenAllComplete(Collection<? extends Task<?>> tasks) {
        // A null collection throws NullPointerException here, while Play services answers a null
        // or empty collection with a finished task of an empty list.
        List<Task<?>> list = new ArrayList<>(tasks);
        TaskImpl<List<Task<?>>> all = new TaskImpl<>();
        if (list.isEmpty()) {
            all.trySetResult(list);
            return all;
        }
        AtomicInteger remaining = new AtomicInteger(list.size());
        for (Task<?> t : list) {
            addCompletion(t, () -> {
                if (remaining.decrementAndGet() == 0) {
                    all.trySetResult(list);
                }
            });
        }
        return all;
    }

    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        // Likewise, a null array throws here instead of giving an empty list.
        return whenAllComplete(Arrays.asList(tasks));
    }

    @SuppressWarnings("unchecked")
    private static <T> void addCompletion(Task<T> task, Runnable onDone) {
        task.addOnCompleteListener(TaskExecutors.IMMEDIATE, t -> onDone.run());
    }

    private static void waitFor(Task<?> task, long timeoutMillis) throws InterruptedException {
        if (task instanceof TaskImpl) {
            ((TaskImpl<?>) task).waitForCompletion(timeoutMillis);
            return;
        }
        Object monitor = new Object();
        task.addOnCompleteListener(TaskExecutors.IMMEDIATE, t -> {
            synchronized (monitor) {
                monitor.notifyAll();
            }
        });
        long deadline = System.currentTimeMillis() + timeoutMillis;
        synchronized (monitor) {
            while (!task.isComplete()) {
                long left = deadline - System.currentTimeMillis();
                if (timeoutMillis >= 0 && left <= 0) {
                    return;
                }
                monitor.wait(timeoutMillis < 0 ? 0 : left);
            }
        }
    }

    private static <TResult> TResult resultOf(Task<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    private static void checkNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }
}
