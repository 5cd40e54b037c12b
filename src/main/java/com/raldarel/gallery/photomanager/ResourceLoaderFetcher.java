package com.raldarel.gallery.photomanager;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * Loads images given as resource ids (Integer models). Built with a ResourceLoader it opens the
 * resource directly through it; built with another ModelLoader it turns the id into an
 * android.resource Uri and lets that loader load it.
 */
public final class ResourceLoaderFetcher implements ModelLoader {
    public final Context context;
    public final ResourceLoader opener;
    public final ModelLoader uriLoader;

    public ResourceLoaderFetcher(Context context, ResourceLoader opener) {
        // The application context is kept, so no activity is held.
        this.context = context.getApplicationContext();
        this.opener = opener;
        this.uriLoader = null;
    }

    public ResourceLoaderFetcher(Context context, ModelLoader uriLoader) {
        this.context = context.getApplicationContext();
        this.opener = null;
        this.uriLoader = uriLoader;
    }

    @Override
    public final boolean handles(Object model) {
        return model instanceof Integer;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, DecodeOptions options) {
        // handles() admits only Integer models, so this cast relies on it being called first.
        int resourceId = (Integer) model;
        if (opener != null) {
            // The cache key is the resource id itself.
            return new LoadData(new ObjectKey(model), new ResourceDataFetcher(context.getResources(), context.getTheme(), opener, resourceId));
        }
        Uri uri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getPackageName())
                .appendPath(String.valueOf(resourceId))
                .build();
        // Returns null when the uri loader does not accept android.resource uris.
        return uriLoader.handles(uri) ? uriLoader.buildLoadData(uri, width, height, options) : null;
    }
}
