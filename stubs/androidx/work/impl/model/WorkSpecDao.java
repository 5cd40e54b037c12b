package androidx.work.impl.model;

import java.util.List;

/** Stand-in for WorkManager's work-spec queries (androidx.work, served only as an aar). */
public interface WorkSpecDao {
    /** Ids of the work specs enqueued under the unique work name. */
    List<String> getWorkSpecIdsForName(String name);

    /** The work spec with this id, or null. */
    com.raldarel.gallery.photomanager.Registry getWorkSpec(String id);
}
