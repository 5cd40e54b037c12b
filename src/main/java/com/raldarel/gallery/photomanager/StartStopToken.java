package com.raldarel.gallery.photomanager;

/**
 * Marks one start of a work generation, so that its stop can be matched to it.
 */
public final class StartStopToken {
    public final WorkGenerationId id;

    /**
     * The token holds the id of the work generation this start belongs to.
     */
    public StartStopToken(WorkGenerationId id) {
        this.id = id;
    }
}
