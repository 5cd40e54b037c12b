package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services Tasks: the result of an asynchronous operation that completes once,
 * with a result, an exception or a cancellation. Listeners added without an executor run on the
 * main thread, as in Play services.
 */
public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener);

    /**
     * Play services also has an Activity-scoped overload of addOnCanceledListener; this stub
     * declares only these two.
     */
    public abstract Task<TResult> addOnCanceledListener(OnCanceledListener listener);

    public abstract Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener);

    public abstract <R> Task<R> continueWith(Continuation<TResult, R> continuation);

    public abstract <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation);

    public abstract <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation);

    public abstract <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation);

    public abstract <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation);

    public abstract <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation);
}
