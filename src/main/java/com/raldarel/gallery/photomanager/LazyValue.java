/*
 * A deferred provider. The value starts as the UNSET sentinel or as a given provider. addWaiter
 * either passes the current provider to the handler at once or chains the handler into the waiters
 * under the object's lock. get() forwards to whatever provider is current.
 */
package com.raldarel.gallery.photomanager;

// Holds a provider that may be set later; handlers added before then are combined and kept until it arrives.
public final class LazyValue implements ObjectProvider, ProviderHandle {
   public static final DispatchHandler EMPTY_SLOT = new DispatchHandler(8);
   public static final EmptyProvider UNSET = new EmptyProvider();
   public volatile ObjectProvider value;
   public ProviderHandler waiters;

   public LazyValue(DispatchHandler initialWaiters, ObjectProvider initialValue) {
      this.waiters = initialWaiters;
      this.value = initialValue;
   }

   public final void addWaiter(ProviderHandler handler) {
      // Fast path that reads the volatile field without locking. The value is read again inside
      // the lock because another thread may set it between the two reads.
      ObjectProvider current = this.value;
      EmptyProvider unset = UNSET;
      if (current != unset) {
         handler.handle(current);
         return;
      }

      ObjectProvider latest;
      ObjectProvider resolved;
      synchronized (this) {
         latest = this.value;
         if (latest != unset) {
            resolved = latest;
         } else {
            ProviderHandler previous = this.waiters;
            // Waiters build up as nested pairs, each pairing the previous chain with the newest
            // handler.
            this.waiters = new HandlerPair(3, previous, handler);
            resolved = null;
         }
      }

      if (resolved != null) {
         // The handler runs outside the lock, so handler code never runs while this object is
         // held.
         handler.handle(latest);
      }
   }

   @Override
   public Object get() {
      return this.value.get();
   }
}
