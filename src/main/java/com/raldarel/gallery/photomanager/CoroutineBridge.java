package com.raldarel.gallery.photomanager;

/** Bridges jobs to futures. */
public final class CoroutineBridge {
    private CoroutineBridge() {
    }

    /** A future that completes with the job's result, fails with its failure, or is cancelled with it. */
    public static ValueCallback asListenableFuture(DeferredJob deferred) {
        FutureCompleter completer = new FutureCompleter();
        CompleterFuture future = new CompleterFuture();
        // The completer is linked to the future and tagged with the job before the handler is
        // registered, since that handler may run at once.
        completer.future = future;
        completer.tag = deferred;
        ((Coroutines.AsyncJob) deferred).invokeOnCompletion(new JobCompletionCallback(0, completer, deferred));
        return future;
    }
}
