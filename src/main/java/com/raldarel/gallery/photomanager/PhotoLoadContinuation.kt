/*
 * Runs one photo load through store.repository as a two-step state machine: invoke starts a fresh
 * copy made by create, whose invokeSuspend passes itself to the load call and, once resumed,
 * returns the delivered result.
 */
package com.raldarel.gallery.photomanager

/**
 * Suspendable block that delegates to [PhotoSource.load].
 */
class PhotoLoadContinuation(
    val store: PhotoStore,
    val request: LoadRequest,
    completion: Continuation2?
) : ContinuationBase(completion), TwoArgFunction<MarkerInterface2, Continuation2?, Any?> {
    // 0 = not started, 1 = waiting for the result of the load call
    var label = 0

    override fun invoke(p1: MarkerInterface2, p2: Continuation2?): Any? =
        (create(p1, p2) as PhotoLoadContinuation).invokeSuspend(UnitResult.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                RadixChecker.throwOnFailure(result)
                label = 1
                // The label is set first so that a later resume lands in step 1, and the load's
                // own return value goes straight back to the caller.
                return store.repository.load(request, this)
            }
            1 -> {
                RadixChecker.throwOnFailure(result)
                return result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Copies store and request into a new instance, so each run starts with label 0.
     */
    override fun create(value: Any?, completion: Continuation2?): Continuation2 =
        PhotoLoadContinuation(store, request, completion)
}
