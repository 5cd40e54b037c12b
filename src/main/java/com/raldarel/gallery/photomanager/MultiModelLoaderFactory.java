package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered model-to-data conversions, in registration order; throwableListPool gives the
 * lists load failures are gathered in.
 */
public final class MultiModelLoaderFactory {
    public final SimplePool throwableListPool;
    public final List<RegistryEntry> entries = new ArrayList<>();

    public MultiModelLoaderFactory(SimplePool throwableListPool) {
        this.throwableListPool = throwableListPool;
    }

    /** The data classes models of this class can be loaded as, each once. */
    public synchronized ArrayList getDataClasses(Class<?> modelClass) {
        ArrayList result = new ArrayList();
        for (RegistryEntry entry : this.entries) {
            // fromClass must be the model class or one of its supertypes; contains drops repeats,
            // so each data class keeps the place of its first registration.
            if (!result.contains(entry.toClass) && entry.fromClass.isAssignableFrom(modelClass)) {
                result.add(entry.toClass);
            }
        }
        return result;
    }
}
