/*
 * Dispatchers register under the interceptor key, and their lookups treat that key, or a keyed
 * subtype whose base is this element's key, as naming this element; get then returns this
 * dispatcher and minusKey returns the empty context.
 */
package com.raldarel.gallery.photomanager;

/**
 * Base for context elements that run blocks of work within an execution context.
 */
public abstract class CoroutineDispatcher extends BaseContextElement implements DispatchInterceptor {

    public static final ShapeModeAnimation Key = new ShapeModeAnimation(0);

    public CoroutineDispatcher() {
        super(ContextKeys.INTERCEPTOR);
    }

    public abstract void dispatch(ExecutionContext context, Runnable block);

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        NullChecks.checkNotNull(key, "key");
        boolean z = key instanceof BaseContextKey;
        ExecutionContext result = EmptyExecutionContext.INSTANCE;
        if (z) {
            BaseContextKey keyed = (BaseContextKey) key;
            ContextKey thisKey = elementKey;
            NullChecks.checkNotNull(thisKey, "key");
            // A subtype key matches when it is this element's key or has it as its topmost key,
            // and only if its safeCast accepts this dispatcher; otherwise this dispatcher is kept.
            if ((thisKey == keyed || keyed.topmostKey == thisKey) && (ContextElement)keyed.safeCast.invoke(this) != null) {
                return result;
            }

        } else if (ContextKeys.INTERCEPTOR == key) {
            return result;
        }

        result = this;
        return result;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        NullChecks.checkNotNull(key, "key");

        if (key instanceof BaseContextKey) {
            BaseContextKey keyed = (BaseContextKey) key;
            ContextKey thisKey = elementKey;
            NullChecks.checkNotNull(thisKey, "key");
            if (!(thisKey == keyed || keyed.topmostKey == thisKey)) {
                return null;
            }
            ContextElement element = (ContextElement)keyed.safeCast.invoke(this);
            // A null from safeCast fails the instanceof check, so the key counts as not found.
            if (element instanceof ContextElement) {
                return element;
            }
            return null;

        } else if (ContextKeys.INTERCEPTOR == key) {

            return this;

        }

        return null;
    }

    public boolean isDispatchNeeded() {
        // Only UnconfinedDispatcher instances skip dispatch; every other subclass reports that a
        // dispatch is needed.
        return !(this instanceof UnconfinedDispatcher);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName()+"@"+DebugStrings.hexAddress(this);
    }
}
