package com.raldarel.gallery.photomanager;

import java.util.Set;

/**
 * An observer of some tables, told which of its tables were invalidated.
 */
public interface TableObserverWrapper {
    /** Receives the ids of the invalidated tables. */
    void notifyTables(Set tableIds);
}
