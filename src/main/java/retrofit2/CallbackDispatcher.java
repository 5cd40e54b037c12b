/*
 * Runnable that carries one call result to whichever executor runs it, holding call, callback,
 * payload and kind until run. The payload must be a Response for kind 0 and a Throwable for any
 * other kind, or the cast in run throws ClassCastException.
 */
package retrofit2;

public final class CallbackDispatcher implements Runnable {
   public final int kind;
   public final DefaultCallAdapterFactory.ExecutorCallbackCall call;
   public final Callback callback;
   public final Object payload;

   public CallbackDispatcher(DefaultCallAdapterFactory.ExecutorCallbackCall callbackCall, Callback callback, Object payload, int kind) {
      this.kind = kind;
      this.call = callbackCall;
      this.callback = callback;
      this.payload = payload;
   }

   @Override
   public final void run() {
      // kind 0 delivers a response (a failure if the call was cancelled meanwhile), any other kind
      // delivers a failure
      switch (this.kind) {
         case 0:
            // Cancellation is checked when this runs, not when it is built, so a cancel made
            // before delivery turns the response into a failure.
            if (this.call.delegate.isCanceled()) {
               this.callback.onFailure(this.call, new java.io.IOException("Canceled"));
            } else {
               this.callback.onResponse(this.call, (Response)this.payload);
            }
            break;
         default:
            this.callback.onFailure(this.call, (Throwable)this.payload);
            break;
      }
   }
}
