package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.net.Uri;
import java.io.File;

/**
 * Factory of loaders that open media-store Uris as dataClass, through the registry's File and
 * Uri loaders of that data class.
 */
public abstract class ContentLoader implements ComponentFactory {
    public final Context context;
    public final Class dataClass;

    public ContentLoader(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public final ModelLoader create(ModelLoaderFactory factory) {
        // Each call asks the factory for File and Uri loaders of dataClass and wraps both in a new
        // loader.
        return new FileUriModelLoader(context, factory.build(File.class, dataClass), factory.build(Uri.class, dataClass), dataClass);
    }
}
