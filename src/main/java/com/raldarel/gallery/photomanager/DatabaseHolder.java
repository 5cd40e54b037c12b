package com.raldarel.gallery.photomanager;

import android.content.Context;

/**
 * Holds a context and a DocumentFile, both required to be non-null.
 */
public final class DatabaseHolder {
    public final Context context;
    public final SafeLazy pathHelper;
    public final StorageItem fileCompat;

    public DatabaseHolder(Context context, StorageItem fileCompat) {
        NullChecks.checkNotNullParam(context, "context");
        NullChecks.checkNotNullParam(fileCompat, "fileCompat");
        this.context = context;
        this.fileCompat = fileCompat;
        // pathHelper is built through CollectionHelper.lazy from a SwitchedSupplier bound to this
        // holder.
        this.pathHelper = CollectionHelper.lazy(new SwitchedSupplier(this, 3));
    }
}
