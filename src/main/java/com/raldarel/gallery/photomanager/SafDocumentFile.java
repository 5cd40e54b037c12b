/*
 * Represents a Storage Access Framework document by its URI string and can list a directory's
 * children through DocumentsContract. listFiles checks that the document is a directory, builds a
 * children URI from its tree URI, queries it and turns each cursor row into a new SafDocumentFile
 * in mode 1. The mode field selects behaviour: 0 makes listFiles unsupported, and any other value
 * allows listing.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;
import java.util.List;

public final class SafDocumentFile extends StorageItem {

    public int mode;

    /**
     * Copies another file's path, name, date, size and MIME type; its kind is passed as the flags
     * argument, and the copy always gets mode 1.
     */
    public SafDocumentFile(Context context, SafDocumentFile safDocumentFile) {
        this(context, safDocumentFile.path, safDocumentFile.name, safDocumentFile.dateAdded, safDocumentFile.size, safDocumentFile.documentMimeType, safDocumentFile.kind, 1);

        mode = 1;

        NullChecks.checkNotNullParameter(context, "context");
    }

    public final ArrayList listFiles() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException();

            default:
                // The directory test below reads the MIME type from the holder's fileCompat, not
                // from this object's documentMimeType.
                DatabaseHolder dbHolder = (DatabaseHolder) databaseHolder.getValue();
                boolean isDirectoryMime =
                        NullChecks.areEqual("vnd.android.document/directory", dbHolder.fileCompat.documentMimeType);
                boolean isDirectory = false;
                SafeLazy contentQueryLazy = dbHolder.pathHelper;
                if (!isDirectoryMime) {
                    List pathSegments = ((ContentQuery) contentQueryLazy.getValue()).uri.getPathSegments();
                    boolean isTree = false;
                    // A URI counts as a tree when it has at least two path segments and the first
                    // is "tree"; e.g. segments [tree, docId] pass, while a single segment never
                    // does.
                    if (pathSegments.size() >= 2) {
                        isTree = NullChecks.areEqual("tree", pathSegments.get(0));
                    }
                    if (isTree) {
                        isDirectory = true;
                    }
                } else {
                    isDirectory = true;
                }
                if (!isDirectory) {
                    throw new UnsupportedOperationException("Selected document is not a Directory.");
                }
                ContentQuery contentQuery = (ContentQuery) contentQueryLazy.getValue();
                // The children URI needs both the resolved tree URI and that URI's document ID.
                Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                        contentQuery.resolveUri(contentQuery.uri),
                        DocumentsContract.getDocumentId(contentQuery.resolveUri(contentQuery.uri)));
                ArrayList arrayList = new ArrayList();
                NullChecks.checkNotNullExpressionValue(childrenUri, "childrenUri");
                Cursor cursorQuery = contentQuery.query(childrenUri, contentQuery.projection);
                // A null cursor skips the loop and returns an empty list.
                if (cursorQuery != null) {
                    try {
                        while (cursorQuery.moveToNext()) {
                            // Columns are read by index 0 to 5 as ID, name, last modified, size,
                            // MIME type and flags, so they depend on the column order of
                            // contentQuery.projection.
                            String documentId = cursorQuery.getString(0);
                            NullChecks.checkNotNullExpressionValue(documentId, "cursor.getString(0)");
                            Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(
                                    contentQuery.resolveUri(contentQuery.uri), documentId);
                            NullChecks.checkNotNullExpressionValue(
                                    documentUri, "buildDocumentUriUsingTre\u2026umentId\n                )");
                            String documentName = cursorQuery.getString(1);
                            NullChecks.checkNotNullExpressionValue(documentName, "cursor.getString(1)");
                            long lastModified = cursorQuery.getLong(2);
                            long size = cursorQuery.getLong(3);
                            String mimeType = cursorQuery.getString(4);
                            NullChecks.checkNotNullExpressionValue(mimeType, "cursor.getString(4)");
                            // The flags column is read as a long and narrowed to int.
                            int flags = (int) cursorQuery.getLong(5);
                            Context context = contentQuery.context;
                            String documentUriString = documentUri.toString();
                            NullChecks.checkNotNullExpressionValue(documentUriString, "documentUri.toString()");
                            // Each child keeps the query's context and is built in mode 1, so
                            // listFiles on it does not hit the mode-0 exception.
                            arrayList.add(
                                    new SafDocumentFile(context, documentUriString, documentName, lastModified, size, mimeType, flags, 1));
                        }
                    } catch (Throwable th) {
                        // On any failure the cursor is closed with the exception passed along, and
                        // then the exception is rethrown.
                        try {
                            throw th;
                        } finally {
                            RadixChecker.closeFinally(cursorQuery, th);
                        }
                    }
                    // On the normal path the cursor is closed after all rows are read.
                    RadixChecker.closeFinally(cursorQuery, null);
                }
                return arrayList;
        }
    }

    public SafDocumentFile(Context context, String documentUri, String documentName, long lastModified, long size, String documentMimeType, int flags, int mode) {
        super(flags, size, lastModified, context, documentUri, documentName, documentMimeType);
        this.mode = mode;
        // Both branches check the same four parameters, so mode does not change how the object is
        // built.
        switch (mode) {
            case 1:
                NullChecks.checkNotNullParameter(context, "context");
                NullChecks.checkNotNullParameter(documentUri, "documentUri");
                NullChecks.checkNotNullParameter(documentName, "documentName");
                NullChecks.checkNotNullParameter(documentMimeType, "documentMimeType");
                break;
            default:
                NullChecks.checkNotNullParameter(context, "context");
                NullChecks.checkNotNullParameter(documentUri, "documentUri");
                NullChecks.checkNotNullParameter(documentName, "documentName");
                NullChecks.checkNotNullParameter(documentMimeType, "documentMimeType");
                break;
        }
    }
}
