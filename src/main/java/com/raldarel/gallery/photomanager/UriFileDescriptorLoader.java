/*
 * Opens a content Uri through a ContentResolver for the base fetcher and closes what it opened.
 * Mode 0 yields an AssetFileDescriptor, and any other mode yields the ParcelFileDescriptor inside
 * one. getDataClass, openUri and close3 therefore all branch on the same mode and must stay in
 * step. The base is built with source type 1, and asset paths are rejected.
 */
package com.raldarel.gallery.photomanager;

import android.content.res.AssetManager;
import java.io.Closeable;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class UriFileDescriptorLoader extends UriOrAssetFetcher {
    public final int mode;

    public UriFileDescriptorLoader(ContentResolver contentResolver, Uri uri, int type) {
        super(contentResolver, uri, 1);
        this.mode = type;
    }

    @Override
    public final Class getDataClass() {
        switch (mode) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final void close3(Object data) throws IOException {
        // close3 receives the object openUri returned, so each cast has to match the branch taken
        // there for the same mode.
        switch (mode) {
            case 0:
                ((AssetFileDescriptor) data).close();
                break;
            default:
                ((ParcelFileDescriptor) data).close();
                break;
        }
    }

    @Override
    public final Object openUri(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        switch (mode) {
            case 0:
                AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
                // openAssetFileDescriptor can return null when the provider supplies nothing, and
                // this is reported as a FileNotFoundException, the same as a missing file.
                if (descriptor == null) {
                    throw new FileNotFoundException("FileDescriptor is null for: " + uri);
                } else {
                    return descriptor;
                }
            default:
                AssetFileDescriptor descriptorr = resolver.openAssetFileDescriptor(uri, "r");
                if (descriptorr == null) {
                    throw new FileNotFoundException("FileDescriptor is null for: " + uri);
                }
                // Only the inner ParcelFileDescriptor is handed back, which matches getDataClass
                // and close3 for non-zero modes.
                return descriptorr.getParcelFileDescriptor();
        }
    }

    /** This fetcher opens content Uris only (source type 1), never an asset path. */
    @Override
    public final Closeable openAsset(AssetManager assetManager, String path) {
        throw new UnsupportedOperationException("Not an asset fetcher: " + path);
    }
}
