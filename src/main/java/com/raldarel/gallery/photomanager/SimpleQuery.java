package com.raldarel.gallery.photomanager;

/**
 * A query given as SQL text with its bind arguments (none by default).
 */
public final class SimpleQuery {
    public final String sql;
    public final String[] bindArgs;

    public SimpleQuery(String sql) {
        this.sql = sql;
        // With no arguments, bindArgs is null rather than an empty array.
        this.bindArgs = null;
    }

    public SimpleQuery(String sql, String[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }
}
