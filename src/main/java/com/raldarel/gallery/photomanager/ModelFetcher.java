package com.raldarel.gallery.photomanager;

/**
 * Hands its model on as the loaded data, unchanged (for models that already are the data).
 * The kind is the role R8 gave the merged fetcher; ObjectLoaderFactory builds kind 1.
 */
public final class ModelFetcher implements DataFetcher2 {
    public final Object model;
    public final int kind;

    public ModelFetcher(Object model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Class getDataClass() {
        // This is the runtime class of the model, so a subclass reports its own type. The model
        // must not be null.
        return model.getClass();
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final void loadData(Priority priority, DataCallback dataCallback) {
        // Delivered synchronously on the calling thread, so cancel and cleanup have nothing to
        // undo.
        dataCallback.onDataReady(model);
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final DataOrigin getDataSource() {
        return DataOrigin.LOCAL;
    }
}
