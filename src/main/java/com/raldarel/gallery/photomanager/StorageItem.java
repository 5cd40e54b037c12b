/*
 * Abstract base for a stored entry that keeps its path, name, size, date added, kind and MIME
 * type. It also holds a SafeLazy over a SwitchedSupplier built with this item and selector 4,
 * through which hasRows reaches a content query.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.database.Cursor;

public abstract class StorageItem {
    public final SafeLazy databaseHolder;
    public final Context context;
    public final int kind;
    public final String path;
    public final String name;
    public final long size;
    public final long dateAdded;
    public final String documentMimeType;

    /**
     * context, path, name and documentMimeType are checked before any field is set, so a null one
     * stops construction.
     */
    public StorageItem(int kind, long size, long dateAdded, Context context, String path, String name, String documentMimeType) {
        NullChecks.checkNotNull(context, "context");
        NullChecks.checkNotNull(path, "path");
        NullChecks.checkNotNull(name, "name");
        NullChecks.checkNotNull(documentMimeType, "documentMimeType");
        this.context = context;
        this.path = path;
        this.name = name;
        this.size = size;
        this.dateAdded = dateAdded;
        this.kind = kind;
        this.documentMimeType = documentMimeType;
        this.databaseHolder = new SafeLazy(new SwitchedSupplier(this, 4));
    }

    /**
     * Returns true only for a non-null cursor with at least one row. A null cursor or an exception
     * from getCount gives false, and the cursor is closed in finally either way.
     */
    public final boolean hasRows() {
        ContentQuery contentQuery = (ContentQuery) ((DatabaseHolder) this.databaseHolder.getValue()).pathHelper.getValue();
        Cursor query = contentQuery.query(contentQuery.uri, contentQuery.projection);
        boolean z = false;
        if (query != null) {
            try {
                if (query.getCount() > 0) {
                    z = true;
                }
            } catch (Exception unused) {
            } finally {
                query.close();
            }
        }
        return z;
    }
}
