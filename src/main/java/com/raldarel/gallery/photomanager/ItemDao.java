/*
 * Inserts one object by having the subclass bind it into a pooled statement, then executing that
 * statement.
 */
package com.raldarel.gallery.photomanager;

public abstract class ItemDao extends StatementPool {
    public ItemDao(Database database) {
        super(database);
    }

    public abstract void bind(Statement stmt, Object obj);

    public final void insert(Object obj) {
        Statement acquire = acquireStatement();
        try {
            bind(acquire, obj);
            acquire.execute();
        } finally {
            // Returns the statement to the pool even when bind or execute throws.
            releaseStatement(acquire);
        }
    }
}
