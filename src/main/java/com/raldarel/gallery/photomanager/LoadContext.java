package com.raldarel.gallery.photomanager;

/** The shared state of the image loads: the registry of model loaders. */
public final class LoadContext {
    public final ModelLoaderRegistry registry;

    public LoadContext(ModelLoaderRegistry registry) {
        this.registry = registry;
    }

    /**
     * Every load shares the registry given to the constructor.
     */
    public ModelLoaderRegistry getRegistry() {
        return this.registry;
    }
}
