package com.raldarel.gallery.photomanager;

import android.database.Cursor;
import android.os.CancellationSignal;

/** An open SQLite database as the data-access code sees it. */
public interface SupportDatabase {
    /** Compiles the SQL into a reusable statement. */
    Statement compileStatement(String sql);

    /**
     * Each begin must be paired with one endTransaction. The work is committed only if
     * setTransactionSuccessful was called before the end.
     */
    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    /** Runs the query; the signal may be null. */
    Cursor query(SimpleQuery query, CancellationSignal signal);
}
