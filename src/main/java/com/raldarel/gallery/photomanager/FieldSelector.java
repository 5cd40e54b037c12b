package com.raldarel.gallery.photomanager;

/**
 * One class serves several one-argument functions, chosen by the selector passed at construction.
 */
public final class FieldSelector extends BaseLambda implements UnaryFunction {

    public FieldSelector(int selector) {
        super(1);
        this.selector = selector;
    }

    /** Selector of the property */
    public final int selector;

    /** Creates a new dh1 instance; used as an initializer. */
    public static final FieldSelector DB_INITIALIZER = new FieldSelector(0);

    /** Perform identity (x) -> x */
    public static final FieldSelector STRING_IDENTITY = new FieldSelector(7);

    @Override
    public Object invoke(Object p1) {
        // Selectors outside zero to nine fall through and return null.
        switch (this.selector) {

            case 0:
                return new dh1();

            // Selectors one to three expect p1 to be an np1, and five and six expect an ItemInfo;
            // any other argument throws ClassCastException.
            case 1: {
                np1 database = (np1) p1;
                return database.getAttachedDbs();
            }

            case 2: {
                np1 database = (np1) p1;
                return database.isDatabaseIntegrityOk();
            }

            case 3: {
                np1 database = (np1) p1;
                return database.getPath();
            }

            // Selector four ignores its argument and always yields null.
            case 4:
                return null;

            case 5: {
                ItemInfo item = (ItemInfo) p1;
                return item.OoooOOO();
            }

            case 6: {
                ItemInfo item = (ItemInfo) p1;
                return item.OooOOOo();
            }

            case 7:
                return p1;

            // Selectors eight and nine are safe downcasts: a non-matching element gives null
            // rather than an exception.
            case 8: {
                ContextElement element = (ContextElement) p1;
                if (element instanceof CoroutineDispatcher)
                    return (CoroutineDispatcher) element;

                return null;
            }

            case 9: {
                ContextElement element = (ContextElement) p1;
                if (element instanceof KeyedResource)
                    return (KeyedResource) element;

                return null;
            }
        }
        return null;
    }

    /** Returns the given element as a CoroutineDispatcher, or null if it is not one. */
    public static final FieldSelector AS_VIEW = new FieldSelector(8);

    /** Returns the given element as a KeyedResource, or null if it is not one. */
    public static final FieldSelector AS_RW = new FieldSelector(9);
}
