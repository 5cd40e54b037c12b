package com.android.externalstorage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the system's external storage documents provider (authority
 * {@code com.android.externalstorage.documents}), which serves the folders a user picks with
 * ACTION_OPEN_DOCUMENT_TREE and Robolectric lacks. Document ids are {@code primary:<path>}, the
 * path relative to the emulated external storage, as on a phone. It answers the document, tree and
 * children uris the way the platform's DocumentsProvider does, from the files there, and opens a
 * document's content. A plain ContentProvider, as Robolectric's resolver calls providers in the
 * query form DocumentsProvider refuses. The host registers it, as a phone's system would have it.
 */
public class ExternalStorageProvider extends ContentProvider {

    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String ROOT = "primary";

    private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_LAST_MODIFIED, Document.COLUMN_SIZE, Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS};

    @Override
    public boolean onCreate() {
        return true;
    }

    private static File fileOf(String documentId) throws FileNotFoundException {
        int colon = documentId.indexOf(':');
        // Only the primary root is known; the platform also serves roots for other storage
        // volumes.
        if (colon < 0 || !ROOT.equals(documentId.substring(0, colon))) {
            throw new FileNotFoundException("No root for " + documentId);
        }
        File file = new File(Environment.getExternalStorageDirectory(), documentId.substring(colon + 1));
        if (!file.exists()) {
            throw new FileNotFoundException("Missing file for " + documentId);
        }
        return file;
    }

    private static String idOf(File file) {
        String base = Environment.getExternalStorageDirectory().getAbsolutePath();
        String path = file.getAbsolutePath();
        return ROOT + ":" + (path.length() > base.length() ? path.substring(base.length() + 1) : "");
    }

    private static String mimeOf(File file) {
        if (file.isDirectory()) {
            return Document.MIME_TYPE_DIR;
        }
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "application/octet-stream";
    }

    private static void addRow(MatrixCursor cursor, File file) {
        // Gives only the create or write flag, whatever the file's permissions; the platform also
        // offers delete, rename and move for writable documents.
        cursor.newRow()
                .add(Document.COLUMN_DOCUMENT_ID, idOf(file))
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_SIZE, file.length())
                .add(Document.COLUMN_MIME_TYPE, mimeOf(file))
                .add(Document.COLUMN_FLAGS, file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE);
    }

    /**
     * The document a uri names: {@code document/ID}, {@code tree/TREE} (the tree's top) or
     * {@code tree/TREE/document/ID}, which must lie within the tree, as the platform enforces.
     */
    private static String documentOf(Uri uri) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        if (segments.size() >= 4 && "tree".equals(segments.get(0))) {
            String tree = segments.get(1);
            String document = segments.get(3);
            String parent = tree.endsWith(":") ? tree : tree + "/";
            if (!document.equals(tree) && !document.startsWith(parent)) {
                throw new SecurityException("Document " + document + " is not in tree " + tree);
            }
            return document;
        }
        if (segments.size() >= 2) {
            return segments.get(1);
        }
        throw new FileNotFoundException("Not a document uri: " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        try {
            File file = fileOf(documentOf(uri));
            List<String> segments = uri.getPathSegments();
            if ("children".equals(segments.get(segments.size() - 1))) {
                File[] children = file.listFiles();
                for (File child : children != null ? children : new File[0]) {
                    addRow(cursor, child);
                }
            } else {
                addRow(cursor, file);
            }
        } catch (FileNotFoundException e) {
            return null;
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        try {
            return mimeOf(fileOf(documentOf(uri)));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(documentOf(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update");
    }
}
