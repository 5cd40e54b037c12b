/*
 * A context key whose constructor arguments depend on type: 1 picks the dispatcher key with AS_RW,
 * and any other value picks the interceptor key with AS_VIEW.
 */
package com.raldarel.gallery.photomanager;

public final class ShapeModeAnimation extends BaseContextKey {
    public ShapeModeAnimation(int type) {
        super(type != 1 ? ContextKeys.INTERCEPTOR : CoroutineDispatcher.Key, type != 1 ? FieldSelector.AS_VIEW : FieldSelector.AS_RW);
    }
}
