package com.raldarel.gallery.photomanager;

/**
 * Names a component: its type, optionally qualified by an annotation class.
 */
public final class ServiceKey {
    /**
     * Null when the component is named by its type alone.
     */
    public final Class qualifier;
    public final Class type;

    public ServiceKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
