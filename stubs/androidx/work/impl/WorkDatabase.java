package androidx.work.impl;

import androidx.work.impl.model.WorkSpecDao;

/**
 * Stand-in for WorkManager's database (androidx.work, served only as an aar): its transaction
 * calls and its work-spec queries, named as the bundled code calls them.
 */
public abstract class WorkDatabase {
    public abstract void beginTransaction();

    public abstract void setTransactionSuccessful();

    public abstract void endTransaction();

    /** The work-spec queries. */
    public abstract WorkSpecDao workSpecDao();
}
