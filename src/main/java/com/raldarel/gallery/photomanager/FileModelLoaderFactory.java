/*
 * Model loader whose behaviour is chosen by kind. Only kind 0 accepts models: it casts each to
 * File and builds LoadData keyed by an ObjectKey of that file, with a FileFetcherFactory to fetch
 * it. Other kinds decline and build nothing.
 */
package com.raldarel.gallery.photomanager;

import java.io.File;

public final class FileModelLoaderFactory implements ModelLoader {
    public final int kind;

    public FileModelLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean handles(Object model) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException for a non-File model instead of returning
                // false.
                File file = (File) model;
                return true;
            default:
                return false;
        }
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, DecodeOptions options) {
        switch (kind) {
            case 0:
                File file = (File) model;
                return new LoadData(new ObjectKey(file), new FileFetcherFactory(file));
            default:
                return null;
        }
    }
}
