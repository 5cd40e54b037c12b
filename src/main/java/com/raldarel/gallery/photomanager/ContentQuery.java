package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Queries a document (or document tree) through the Storage Access Framework: the uri, and the
 * columns read for each child (id, name, last modified, size, mime type, flags).
 */
public final class ContentQuery {
    public final Context context;
    public final Uri uri;
    /**
     * The column order fixes the cursor indexes: id is 0, name 1, last modified 2, size 3, mime
     * type 4, flags 5.
     */
    public final String[] projection = {
        DocumentsContract.Document.COLUMN_DOCUMENT_ID,
        DocumentsContract.Document.COLUMN_DISPLAY_NAME,
        DocumentsContract.Document.COLUMN_LAST_MODIFIED,
        DocumentsContract.Document.COLUMN_SIZE,
        DocumentsContract.Document.COLUMN_MIME_TYPE,
        DocumentsContract.Document.COLUMN_FLAGS
    };

    public ContentQuery(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** A tree uri is turned into the document uri of the tree's root; other uris stay. */
    public Uri resolveUri(Uri uri) {
        // A document uri inside a tree is already a document uri and passes through; only a bare
        // tree uri becomes its root document.
        if (DocumentsContract.isTreeUri(uri) && !DocumentsContract.isDocumentUri(context, uri)) {
            return DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
        }
        return uri;
    }

    public Cursor query(Uri uri, String[] projection) {
        return context.getContentResolver().query(uri, projection, null, null, null);
    }
}
