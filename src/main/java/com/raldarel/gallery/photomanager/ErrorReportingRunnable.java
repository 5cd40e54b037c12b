/*
 * Runs a wrapped task and reports failures to the holder's TaskCompletionSource2 future. Kind 0
 * records the exception and then rethrows it. Kind 1 also completes the future with null on
 * success, and it swallows exceptions. Any other kind records exceptions and swallows them, but it
 * sets no success value.
 */
package com.raldarel.gallery.photomanager;

public final class ErrorReportingRunnable implements Runnable {
  public final int kind;

  public final Runnable runnable;

  public final CallbackHolder callbackHolder;

  @Override
  public void run() {
    Runnable runnableRef = runnable;
    switch (kind){
      case 0:
        try {
          runnableRef.run();
        } catch (Exception e) {
          CallbackHolder provider = callbackHolder;
          ((TaskCompletionSource2) provider.future).setException(e);
          // Rethrowing lets the thread running this task see the failure as well as the future.
          throw e;
        }
        break;
      case 1:
        try {
          runnableRef.run();
          ((TaskCompletionSource2) callbackHolder.future).set(null);
        } catch (Exception e) {
          CallbackHolder provider = callbackHolder;
          ((TaskCompletionSource2) provider.future).setException(e);
        }
        break;
      default:
        try {
          runnableRef.run();
        } catch (Exception e) {
          CallbackHolder provider = callbackHolder;
          ((TaskCompletionSource2) provider.future).setException(e);
        }
        break;
    }
  }

  public ErrorReportingRunnable(Runnable runnable, CallbackHolder callbackHolder, int kind) {
    this.runnable = runnable;
    this.callbackHolder = callbackHolder;
    this.kind = kind;
  }
}
