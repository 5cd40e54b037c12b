/*
 * Provides seven shared two-argument combiners, picked by kind: string joining, key removal over
 * Operation chains, and pass-through or cast of the accumulator. combine dispatches on kind, and
 * kinds 1 and 2 route into removeKeyFrom, which branches on kind again.
 */
package com.raldarel.gallery.photomanager;

public final class FoldOperation extends BaseLambda implements Combiner {
    public static final FoldOperation JOIN_STRINGS = new FoldOperation(0);
    public static final FoldOperation REMOVE_KEY_CONTEXT = new FoldOperation(1);
    public static final FoldOperation REMOVE_KEY_ELEMENT = new FoldOperation(2);
    public static final FoldOperation CHECK_FLAG = new FoldOperation(3);
    public static final FoldOperation RETURN_FIRST = new FoldOperation(4);
    public static final FoldOperation CLEAR_ELEMENT = new FoldOperation(5);
    public static final FoldOperation RETURN_SUPPLIER = new FoldOperation(6);

    public final int kind;

    public FoldOperation(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object combine(Object acc, Object value) {
        switch (this.kind) {
            case 0:
                String str = (String) acc;
                OperationElement element = (OperationElement) value;
                NullChecks.checkNotNull(str, "acc");
                NullChecks.checkNotNull(element, "element");
                // Joins with a comma: acc "" with element x gives x.toString(), and acc "a" with
                // element b gives "a, b".
                return str.length() == 0 ? element.toString() : str + ", " + element;
            case 1:
                return removeKeyFrom((OperationElement) value, (Operation) acc);
            case 2:
                // Kind 2 reaches the default branch of removeKeyFrom, so it returns
                // operation.combine(element) instead of removing a key.
                return removeKeyFrom((OperationElement) value, (Operation) acc);
            case 3:
                return Boolean.valueOf(((Boolean) acc).booleanValue());
            case 4:
                return acc;
            case 5:
                WindowUtils2.handle(acc);
                return null;
            default:
                // Kind 6 and any unknown kind cast acc to FoldState, so an accumulator of another
                // type throws ClassCastException.
                return (FoldState) acc;
        }
    }

    public final Operation removeKeyFrom(OperationElement element, Operation operation) {
        Operation result = element;
        switch (this.kind) {
            case 1:
                NullChecks.checkNotNull(operation, "acc");
                NullChecks.checkNotNull(element, "element");
                // remaining is what chain returns for the element's key; when it is
                // EmptyOperation.INSTANCE, the element alone is returned.
                Operation remaining = operation.chain(element.getKey());
                EmptyOperation empty = EmptyOperation.INSTANCE;
                if (remaining != empty) {
                    SignatureHolder key = SignatureHolder.KEY;
                    // A child found under SignatureHolder.KEY goes first, then the element, then
                    // whatever chain leaves after that key; with no such child, the element simply
                    // precedes remaining.
                    PrioritizedElement prioritized = (PrioritizedElement) remaining.startChild(key);
                    if (prioritized == null) {
                        result = new CombinedOperation(element, remaining);
                    } else {
                        Operation rest = remaining.chain(key);
                        result = rest == empty ? new CombinedOperation(prioritized, element) : new CombinedOperation(prioritized, new CombinedOperation(element, rest));
                    }
                }
                break;
            default:
                result = operation.combine(element);
                break;
        }
        return result;
    }
}
