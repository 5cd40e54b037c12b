package com.google.android.gms.tasks;

/**
 * Stand-in for Play services Tasks: thrown by getResult() of a task that failed, wrapping its
 * exception.
 */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
