package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * A document inside a granted document tree (the SD card root the user picked), which the
 * duplicate cleaner walks down by name to delete a file on the card.
 */
public final class DocumentFileWrapper {

    /**
     * findFile sets this to the document that was searched, so a chain of finds leads back up the
     * tree.
     */
    public final DocumentFileWrapper parent;
    /**
     * Held as Object but only ever set from a Context and a Uri, which the casts in findFile and
     * getFolderPath rely on.
     */
    public final Object context;
    public final Object uri;

    public DocumentFileWrapper(DocumentFileWrapper parent, Context context, Uri uri) {
        this.parent = parent;
        this.context = context;
        this.uri = uri;
    }

    /** The child document with the given display name, or null. */
    public DocumentFileWrapper findFile(String name) {
        Uri documentUri = (Uri) this.uri;
        Context context = (Context) this.context;
        // The children are listed through the tree URI, so the query runs under the tree's grant
        // rather than a per-document one.
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(documentUri, DocumentsContract.getDocumentId(documentUri));
        // The order of this projection fixes the cursor columns read below: 0 is the document id,
        // 1 the display name.
        String[] projection = {DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(children, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Names compare exactly and case-sensitively; if two children share a name, the
                // first row the provider returns wins.
                if (name.equals(cursor.getString(1))) {
                    // The child is built against the same tree URI, so a find on it also stays
                    // under the tree's grant.
                    return new DocumentFileWrapper(this, context, DocumentsContract.buildDocumentUriUsingTree(documentUri, cursor.getString(0)));
                }
            }
        } catch (RuntimeException e) {
            // Any RuntimeException from the query, a SecurityException included, is printed and
            // then treated as not found.
            e.printStackTrace();
        }
        // Null also covers a null cursor and no child of that name.
        return null;
    }

    /**
     * The folder's path on its volume ("DCIM/Camera"), or the volume's name for the volume's
     * root, as the document id tells it ("ABCD-1234:DCIM/Camera").
     */
    public String getFolderPath() {
        String id = DocumentsContract.getDocumentId((Uri) this.uri);
        int colon = id.indexOf(':');
        // An id with no colon is returned whole.
        if (colon < 0) {
            return id;
        }
        // Only the first colon splits, so "ABCD-1234:a:b" gives "a:b".
        String path = id.substring(colon + 1);
        // "ABCD-1234:" is the volume root; its path is empty, so the volume name "ABCD-1234" is
        // returned instead.
        return path.isEmpty() ? id.substring(0, colon) : path;
    }
}
