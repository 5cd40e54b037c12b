package com.raldarel.gallery.photomanager;

/** A compiled SQL statement. */
public interface Statement {
    /** Runs the statement, which returns no rows. */
    void execute();

    // The binding and update members below are given by statements that take arguments
    // (PlatformStatement); a statement that only runs has none.

    /** Binds SQL NULL to the 1-based placeholder index. */
    default void bindNull(int index) {
        // The default throws, so binding on a statement that takes no arguments fails at once
        // instead of running without the value.
        throw new UnsupportedOperationException("statement takes no arguments");
    }

    default void bindString(int index, String value) {
        throw new UnsupportedOperationException("statement takes no arguments");
    }

    default void bindLong(int index, long value) {
        throw new UnsupportedOperationException("statement takes no arguments");
    }

    default void bindBlob(int index, byte[] value) {
        throw new UnsupportedOperationException("statement takes no arguments");
    }

    /** Runs an UPDATE or DELETE and returns the number of rows it changed. */
    default int executeUpdate() {
        // A statement that does not override this cannot be used where a count of changed rows is
        // needed.
        throw new UnsupportedOperationException("statement cannot report changed rows");
    }
}
