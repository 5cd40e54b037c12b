package com.raldarel.gallery.photomanager;

import android.util.SparseIntArray;

/**
 * Frame timing histograms of an activity: per metric, frame durations in ms to frame counts.
 */
public final class StatsSource {
    public final Recorder recorder = new Recorder();

    /** Holds the histograms; index 0 is the total frame duration. */
    public static final class Recorder {
        /**
         * Nine metric slots, each null until a histogram is stored in it.
         */
        public final SparseIntArray[] metrics = new SparseIntArray[9];

        public SparseIntArray[] getMetrics() {
            // Returns the array itself, so a change made by the caller changes the recorder's
            // histograms.
            return metrics;
        }
    }
}
