package com.raldarel.gallery.photomanager;

/** A compiled SQL statement. */
public interface Statement {
    /** Runs the statement, which returns no rows. */
    void execute();
}
