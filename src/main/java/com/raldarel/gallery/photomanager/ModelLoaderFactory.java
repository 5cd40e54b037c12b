package com.raldarel.gallery.photomanager;

/** Builds the ModelLoader that turns models of one class into data of another. */
public interface ModelLoaderFactory {
    /**
     * Called with the model class and the data class wanted from it; returns the loader for that
     * pair.
     */
    ModelLoader build(Class modelClass, Class dataClass);
}
