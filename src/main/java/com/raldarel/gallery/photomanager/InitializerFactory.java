/*
 * Builds a view model by scanning the initializers in order and calling the first one registered
 * for exactly the requested class.
 */
package com.raldarel.gallery.photomanager;

/** Creates a view model with the initializer of its class. */
public final class InitializerFactory {
    public final ModelInitializer[] initializers;

    public InitializerFactory(ModelInitializer... initializers) {
        this.initializers = initializers;
    }

    public Object create(Class modelClass) {
        for (ModelInitializer initializer : this.initializers) {
            // Classes are compared by identity, so asking for a subclass of a registered class
            // finds nothing and reaches the throw.
            if (initializer.clazz == modelClass) {
                return initializer.create();
            }
        }
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
