package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.res.Resources;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads images given as resource ids by opening the raw resource as an InputStream. The kind is
 * the role R8 gave the merged loader; AssetFileDescriptorLoader builds kind 0.
 */
public final class StreamResourceFetcher implements ModelLoader, ResourceLoader {
    public final Context context;
    public final int kind;

    public StreamResourceFetcher(Context context, int kind) {
        // The application context keeps this long-lived loader from holding on to an activity.
        this.context = context.getApplicationContext();
        this.kind = kind;
    }

    @Override
    public final boolean handles(Object model) {
        // Every Integer is taken as a resource id; buildLoadData casts on that basis.
        return model instanceof Integer;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, DecodeOptions options) {
        // The model itself is the cache key, so equal resource ids share one key.
        return new LoadData(new ObjectKey(model), new ResourceDataFetcher(context.getResources(), context.getTheme(), this, (Integer) model));
    }

    @Override
    public final Class getResourceClass() {
        return InputStream.class;
    }

    @Override
    public final void close2(Object stream) throws IOException {
        ((InputStream) stream).close();
    }

    @Override
    public final Object load(Resources resources, int resourceId, Resources.Theme theme) {
        // The stream opened here is closed later through close2.
        return resources.openRawResource(resourceId);
    }
}
