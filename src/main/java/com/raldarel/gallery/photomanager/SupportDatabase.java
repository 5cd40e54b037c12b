package com.raldarel.gallery.photomanager;

/** An open SQLite database as the data-access code sees it. */
public interface SupportDatabase {
    /** Compiles the SQL into a reusable statement. */
    Statement compileStatement(String sql);
}
