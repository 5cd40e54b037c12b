package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import java.io.IOException;

/**
 * Opens raw resources as AssetFileDescriptors, and as a loader factory: kind 0 builds a resource
 * loader around this opener, kind 1 a stream resource loader, and other kinds wrap the registry's
 * Integer to AssetFileDescriptor loader.
 */
public final class AssetFileDescriptorLoader implements ResourceLoader, ComponentFactory {
    public final int kind;

    public final Context context;

    @Override
    public Class getResourceClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public void close2(Object descriptor) throws IOException {
        ((AssetFileDescriptor) descriptor).close();
    }

    @Override
    public Object load(Resources resources, int resourceId, Resources.Theme theme) {
        // The caller owns the returned descriptor and closes it through close2.
        return resources.openRawResourceFd(resourceId);
    }

    @Override
    public ModelLoader create(ModelLoaderFactory registry) {
        switch (kind) {
            case 0:
                return new ResourceLoaderFetcher(context, this);
            case 1:
                return new StreamResourceFetcher(context, 0);
           default:
                return new ResourceLoaderFetcher(context, registry.build(Integer.class, AssetFileDescriptor.class));
        }
    }

    public AssetFileDescriptorLoader(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
