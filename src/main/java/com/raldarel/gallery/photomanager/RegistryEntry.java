package com.raldarel.gallery.photomanager;

/**
 * One registered conversion: from a class (model or data) to the class it yields.
 */
public final class RegistryEntry {
    public final Class fromClass;
    public final Class toClass;

    /**
     * The pair is stored as given; nothing checks that toClass can be made from fromClass.
     */
    public RegistryEntry(Class fromClass, Class toClass) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }
}
