package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import java.io.IOException;

/**
 * kind 0 builds a fetcher around this loader, kind 1 a stream fetcher, and other kinds ask the
 * registry for an Integer to AssetFileDescriptor loader.
 */
public final class AssetFileDescriptorLoader implements ResourceLoader, ResourceDecoder {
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
    public ResourceFetcher build(RegistryLookup registry) {
        switch (kind) {
            case 0:
                return new ResourceLoaderFetcher(context, this);
            case 1:
                return new StreamResourceFetcher(context, 0);
           default:
                return new ResourceLoaderFetcher(context, registry.createLoader(Integer.class, AssetFileDescriptor.class));
        }
    }

    public AssetFileDescriptorLoader(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
