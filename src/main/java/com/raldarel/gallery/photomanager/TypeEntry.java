package com.raldarel.gallery.photomanager;

/**
 * One entry of a class-keyed registry (ImageHasher.findByClass): the handler registered for
 * type, which also serves its subclasses.
 */
public final class TypeEntry {
    public final Class type;
    public final TypeHandler handler;

    /**
     * Both fields are final, so an entry never changes once made.
     */
    public TypeEntry(Class type, TypeHandler handler) {
        this.type = type;
        this.handler = handler;
    }
}
