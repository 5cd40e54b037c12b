package com.raldarel.gallery.photomanager;

/**
 * A read query with its SQL and the values bound to its ? placeholders (1-based, as in SQLite),
 * kept as text as the platform's raw query takes them (SQLite applies the column's affinity);
 * acquire makes one for a given number of arguments, release lets it go.
 */
public final class SqlQuery {
    public final String sql;
    public final String[] bindArgs;

    private SqlQuery(int argCount, String sql) {
        this.sql = sql;
        // There is one slot per ? placeholder, null until bound. Placeholder n goes to slot n-1,
        // so index 0 or an index above argCount throws.
        this.bindArgs = new String[argCount];
    }

    public static SqlQuery acquire(int argCount, String sql) {
        // Builds a new query on every call.
        return new SqlQuery(argCount, sql);
    }

    public void bindNull(int index) {
        bindArgs[index - 1] = null;
    }

    public void bindString(int index, String value) {
        bindArgs[index - 1] = value;
    }

    public void bindLong(int index, long value) {
        // Example: 42 is bound as the text "42".
        bindArgs[index - 1] = Long.toString(value);
    }

    /** Drops the bound values. */
    public void release() {
        // The array keeps its length, so the placeholder count stays the same.
        java.util.Arrays.fill(bindArgs, null);
    }
}
