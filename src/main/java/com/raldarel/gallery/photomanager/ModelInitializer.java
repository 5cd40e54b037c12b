package com.raldarel.gallery.photomanager;

/** Creates view models of one class through its no-argument constructor. */
public final class ModelInitializer {
    public final Class clazz;

    public ModelInitializer(Class clazz) {
        this.clazz = clazz;
    }

    public Object create() {
        try {
            // A private or missing no-argument constructor, or an exception thrown by the
            // constructor, ends in the RuntimeException below.
            return this.clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + this.clazz, e);
        }
    }
}
