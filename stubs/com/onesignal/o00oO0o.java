package com.onesignal;

/**
 * Stand-in for the OneSignal observable (its R8 name): names the method observers are called
 * through and whether they are called on the main thread.
 */
public class o00oO0o {
    public final String methodName;
    public final boolean fireOnMainThread;

    public o00oO0o(String methodName, boolean fireOnMainThread) {
        this.methodName = methodName;
        this.fireOnMainThread = fireOnMainThread;
    }
}
