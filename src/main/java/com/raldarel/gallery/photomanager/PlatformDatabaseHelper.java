package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database helper on the platform's SQLiteOpenHelper, which is made on first use. With
 * useNoBackupDirectory the file lives in the app's no-backup directory.
 */
public final class PlatformDatabaseHelper implements SupportDatabaseHelper {
    public final Context context;
    public final String name;
    public final boolean useNoBackupDirectory;
    public boolean writeAheadLoggingEnabled;
    public final ConfigListener callback;
    public final boolean allowDataLossOnRecovery;
    /** The platform helper, made on first use by SwitchedSupplier kind 2 from these fields. */
    public final SafeLazy lazyDelegate;

    public PlatformDatabaseHelper(Context context, String name, ConfigListener callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        // Nothing is opened here. The platform helper is made on the first getDelegate call.
        this.lazyDelegate = new SafeLazy(new SwitchedSupplier(this, 2));
    }

    public SQLiteOpenHelper getDelegate() {
        return (SQLiteOpenHelper) this.lazyDelegate.getValue();
    }

    @Override
    public SupportDatabase getWritableDatabase() {
        // Each call wraps the database in a new PlatformDatabase. The file is opened on the first
        // call.
        return new PlatformDatabase(getDelegate().getWritableDatabase());
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        // Before the helper exists the flag is only kept; SwitchedSupplier applies it on creation.
        if (this.lazyDelegate.value != LoggerImpl.UNINITIALIZED) {
            getDelegate().setWriteAheadLoggingEnabled(enabled);
        }
        // The flag is always kept, so a helper made later gets the latest value.
        this.writeAheadLoggingEnabled = enabled;
    }

    @Override
    public void close() {
        // Closing before first use does nothing, rather than creating a helper just to close it.
        if (this.lazyDelegate.value != LoggerImpl.UNINITIALIZED) {
            getDelegate().close();
        }
    }
}
