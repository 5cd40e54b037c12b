/*
 * Adapts the platform SQLiteDatabase to SupportDatabase by forwarding each call to the wrapped
 * database; compiled statements come back wrapped in PlatformStatement.
 */
package com.raldarel.gallery.photomanager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

/**
 * The platform's SQLiteDatabase as a {@link SupportDatabase}.
 */
public final class PlatformDatabase implements SupportDatabase {
    public final SQLiteDatabase delegate;

    public PlatformDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    @Override
    public Statement compileStatement(String sql) {
        return new PlatformStatement(delegate.compileStatement(sql));
    }

    @Override
    public void beginTransaction() {
        // Callers pair this with endTransaction. The platform commits on end only if
        // setTransactionSuccessful was called in between; otherwise it rolls the work back.
        delegate.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        delegate.endTransaction();
    }

    @Override
    public boolean inTransaction() {
        return delegate.inTransaction();
    }

    @Override
    public Cursor query(SimpleQuery query, CancellationSignal signal) {
        // The query's SQL runs with its bind arguments, and the signal lets the caller cancel a
        // running query.
        return delegate.rawQuery(query.sql, query.bindArgs, signal);
    }
}
