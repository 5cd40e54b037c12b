package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.io.File;

/**
 * Database helper on the platform's SQLiteOpenHelper. With useNoBackupDirectory the file lives in
 * the app's no-backup directory.
 */
public final class PlatformDatabaseHelper implements SupportDatabaseHelper {
    public final Context context;
    public final String name;
    public final boolean useNoBackupDirectory;
    public boolean writeAheadLoggingEnabled;
    public final ConfigListener callback;
    public final boolean allowDataLossOnRecovery;
    public final SQLiteOpenHelper helper;

    public PlatformDatabaseHelper(Context context, String name, ConfigListener callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        String path = name != null && useNoBackupDirectory ? new File(context.getNoBackupFilesDir(), name).getAbsolutePath() : name;
        this.helper = new SQLiteOpenHelper(context, path, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public SupportDatabase getWritableDatabase() {
        final SQLiteDatabase db = this.helper.getWritableDatabase();
        return sql -> db.compileStatement(sql)::execute;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        this.writeAheadLoggingEnabled = enabled;
        this.helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public void close() {
        this.helper.close();
    }
}
