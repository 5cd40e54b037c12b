/*
 * Unlike AndroidX FileProvider, which checks in attachInfo that the provider is not exported and
 * grants uri permissions, this stub makes neither check.
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for AndroidX FileProvider: a content provider that shares the app's files through
 * {@code content://AUTHORITY/root/ABSOLUTE/PATH} uris. Opening such a uri opens the file; a query
 * gives its display name and size; delete deletes it.
 */
public class FileProvider extends ContentProvider {
    private static final String ROOT = "root";

    /** A content uri of this provider ({@code authority}) for {@code file}. */
    public static Uri getUriForFile(Context context, File file, String authority) {
        // Unlike AndroidX, which maps a file through the named roots in the provider's meta-data
        // XML and throws IllegalArgumentException for a file outside them, this stub gives any
        // file a uri under the single root, with its full canonical path.
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(ROOT) + Uri.encode(path, "/")).build();
    }

    static File fileForUri(Uri uri) {
        String path = uri.getPath();
        String prefix = "/" + ROOT;
        if (path == null || !path.startsWith(prefix + "/")) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        return new File(path.substring(prefix.length()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileForUri(uri);
        if (projection == null) {
            projection = new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        }
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(projection[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(projection[i])) {
                row[i] = file.length();
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        File file = fileForUri(uri);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fileForUri(uri).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileForUri(uri), ParcelFileDescriptor.parseMode(mode));
    }
}
