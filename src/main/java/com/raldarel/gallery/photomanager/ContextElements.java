package com.raldarel.gallery.photomanager;

/** What a single element does as a context: it holds itself under its own key. */
public final class ContextElements {
    private ContextElements() {
    }

    public static ContextElement get(ContextElement element, ContextKey key) {
        // Keys match by identity, not equals, so each key must be a single shared object.
        return element.getKey() == key ? element : null;
    }

    public static ExecutionContext minusKey(ContextElement element, ContextKey key) {
        // Removing its own key leaves the empty context.
        return element.getKey() == key ? EmptyExecutionContext.INSTANCE : element;
    }
}
