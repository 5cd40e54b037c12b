/*
 * Forwards every Statement call to one compiled SQLiteStatement, which can be bound and executed
 * repeatedly.
 */
package com.raldarel.gallery.photomanager;

import android.database.sqlite.SQLiteStatement;

/** The platform's compiled SQLiteStatement as a {@link Statement}, with its arguments. */
public final class PlatformStatement implements Statement {
    public final SQLiteStatement delegate;

    public PlatformStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute() {
        delegate.execute();
    }

    @Override
    public void bindNull(int index) {
        // SQLite bind indices start at 1.
        delegate.bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public int executeUpdate() {
        // Gives the number of rows the UPDATE or DELETE changed.
        return delegate.executeUpdateDelete();
    }
}
