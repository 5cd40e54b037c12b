package com.raldarel.gallery.photomanager;

/**
 * Adds one context to another. Elements of the right side replace those of the left under the
 * same key, and the interceptor is kept last so it is found first.
 */
public final class ContextCombiner {
    private ContextCombiner() {
    }

    /** The fold step of plus: adds the element to the accumulated context. */
    public static final PairFunction PLUS = (acc, item) -> {
        ContextElement element = (ContextElement) item;
        // Drop any element with the same key first, so the new one replaces it instead of sitting
        // beside it.
        ExecutionContext removed = ((ExecutionContext) acc).minusKey(element.getKey());
        // Nothing else is left, so the element alone is the whole context.
        if (removed == EmptyExecutionContext.INSTANCE) {
            return element;
        }
        ContextElement interceptor = removed.get(ContextKeys.INTERCEPTOR);
        if (interceptor == null) {
            return new Combined(removed, element);
        }
        // The interceptor is pulled out and re-added outermost, so get finds it in one step.
        // Example: (A, Dispatcher) plus B gives ((A, B), Dispatcher).
        ExecutionContext left = removed.minusKey(ContextKeys.INTERCEPTOR);
        return left == EmptyExecutionContext.INSTANCE ? new Combined(element, interceptor)
                : new Combined(new Combined(left, element), interceptor);
    };

    public static ExecutionContext plus(ExecutionContext context, ExecutionContext other) {
        // Folding other from its leftmost element adds each of its elements onto context in order;
        // an empty other returns context itself.
        return other == EmptyExecutionContext.INSTANCE ? context : (ExecutionContext) other.fold(context, PLUS);
    }

    /** A context of a left part and one element. */
    public static final class Combined implements ExecutionContext {
        public final ExecutionContext left;
        public final ContextElement element;

        public Combined(ExecutionContext left, ContextElement element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public ContextElement get(ContextKey key) {
            ContextElement found = this.element.get(key);
            return found != null ? found : this.left.get(key);
        }

        @Override
        public Object fold(Object initial, PairFunction operation) {
            return operation.invoke(this.left.fold(initial, operation), this.element);
        }

        @Override
        public ExecutionContext plus(ExecutionContext other) {
            return ContextCombiner.plus(this, other);
        }

        @Override
        public ExecutionContext minusKey(ContextKey key) {
            if (this.element.get(key) != null) {
                return this.left;
            }
            ExecutionContext newLeft = this.left.minusKey(key);
            if (newLeft == this.left) {
                return this;
            }
            return newLeft == EmptyExecutionContext.INSTANCE ? this.element : new Combined(newLeft, this.element);
        }
    }
}
