/*
 * Bundles a non-null Context and StorageItem with a lazily built helper; the supplier gets this
 * holder so it can read both fields when first resolved.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;

public final class DatabaseHolder {
    public final Context context;
    public final SafeLazy pathHelper;
    public final StorageItem fileCompat;

    public DatabaseHolder(Context context, StorageItem fileCompat) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(fileCompat, "fileCompat");
        this.context = context;
        this.fileCompat = fileCompat;
        // pathHelper lazily builds the ContentQuery (SwitchedSupplier kind 3) for this holder.
        this.pathHelper = new SafeLazy(new SwitchedSupplier(this, 3));
    }
}
