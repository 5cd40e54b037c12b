package com.raldarel.gallery.photomanager;

/**
 * Frame counts of one collection (total, slow, frozen), or none.
 */
public final class StatsSnapshot {
    public final IntTriplet counts;

    /**
     * The empty snapshot, for which isPresent is false.
     */
    public StatsSnapshot() {
        this.counts = null;
    }

    public StatsSnapshot(IntTriplet counts) {
        this.counts = counts;
    }

    public boolean isPresent() {
        return counts != null;
    }
}
