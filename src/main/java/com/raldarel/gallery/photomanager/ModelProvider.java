package com.raldarel.gallery.photomanager;

/** Gives the owner's view model under a key, creating it with the factory the first time. */
public final class ModelProvider {
    public final ViewModelStore store;
    public final InitializerFactory factory;

    /**
     * The owner's store is read once, here; every later getModel goes to this same store.
     */
    public ModelProvider(StoreOwner owner, InitializerFactory factory) {
        this.store = owner.getViewModelStore();
        this.factory = factory;
    }

    public Object getModel(Class modelClass, String key) {
        Object model = this.store.map.get(key);
        // isInstance is false for null, so a missing key and a value of another class both end in
        // a new model that replaces what was stored under the key.
        if (modelClass.isInstance(model)) {
            return model;
        }
        model = this.factory.create(modelClass);
        this.store.map.put(key, model);
        return model;
    }
}
