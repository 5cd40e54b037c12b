package com.raldarel.gallery.photomanager;

import java.util.UUID;

/** A request for a unit of work, known by its id. */
public class WorkRequestInfo {
    public final UUID id;

    /**
     * The id is final, and the request is known by it alone.
     */
    public WorkRequestInfo(UUID id) {
        this.id = id;
    }
}
