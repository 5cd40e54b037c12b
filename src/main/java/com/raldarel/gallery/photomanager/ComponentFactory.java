package com.raldarel.gallery.photomanager;

/** Creates a {@link ModelLoader}. */
public interface ComponentFactory {
    /**
     * Returns a {@link ModelLoader} built with the help of the given factory.
     */
    ModelLoader create(ModelLoaderFactory multiFactory);
}
