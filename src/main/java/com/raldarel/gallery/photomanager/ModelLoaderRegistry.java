package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.List;

/** The model loaders, in the order they are tried. */
public final class ModelLoaderRegistry {
    /**
     * The list order is the order loaders are tried in, and getModelLoaders keeps it.
     */
    public final List<ModelLoader> loaders = new ArrayList<>();

    /** The loaders that handle the model. */
    public List getModelLoaders(Object model) {
        // A new list on each call, empty when no loader handles the model.
        List<ModelLoader> result = new ArrayList<>();
        for (ModelLoader loader : this.loaders) {
            if (loader.handles(model)) {
                result.add(loader);
            }
        }
        return result;
    }
}
