package com.raldarel.gallery.photomanager;

/** A database that runs SQL text directly. */
public interface SqlDatabase {
    /** Runs one SQL statement with its bind arguments. */
    void execSql(String sql, Object[] bindArgs);

    /** Runs the operation against this database. */
    void runWith(DbOperation operation);
}
