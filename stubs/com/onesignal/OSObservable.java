package com.onesignal;

/**
 * Stand-in for the OneSignal observable: names the method observers are called
 * through and whether they are called on the main thread.
 */
public class OSObservable {
    public final String methodName;
    public final boolean fireOnMainThread;

    public OSObservable(String methodName, boolean fireOnMainThread) {
        this.methodName = methodName;
        this.fireOnMainThread = fireOnMainThread;
    }
}
