package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;

/**
 * Loads a media-store content uri: through the file it names when that file can be read, else
 * through the uri itself.
 */
public final class FileUriModelLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader fileDelegate;
    public final ModelLoader uriDelegate;
    public final Class dataClass;

    public FileUriModelLoader(Context context, ModelLoader fileDelegate, ModelLoader uriDelegate, Class dataClass) {
        // Keeps the application context, so the loader never holds on to an activity.
        this.context = context.getApplicationContext();
        this.fileDelegate = fileDelegate;
        this.uriDelegate = uriDelegate;
        this.dataClass = dataClass;
    }

    @Override
    public boolean handles(Object model) {
        // Only media-store content uris are handled; other models are left to other loaders.
        return model instanceof Uri && "content".equals(((Uri) model).getScheme())
                && MediaStore.AUTHORITY.equals(((Uri) model).getAuthority());
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, DecodeOptions options) {
        File file = queryFile((Uri) model);
        // A missing path or one the app cannot read falls back to loading through the uri.
        if (file != null && file.canRead()) {
            return fileDelegate.buildLoadData(file, width, height, options);
        }
        return uriDelegate.buildLoadData(model, width, height, options);
    }

    /** The file the media store keeps for the uri, or null. */
    private File queryFile(Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // The DATA column can be null, which also falls back to the uri.
                return path == null ? null : new File(path);
            }
        } catch (RuntimeException e) {
            // No readable row for this uri: load through the uri.
        }
        return null;
    }
}
