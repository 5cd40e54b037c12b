/*
 * Reduces a count histogram from the recorder of a StatsSource into a snapshot of three totals.
 * Whenever collection is off or no histogram is available, collect flushes the shared logger and
 * returns an empty StatsSnapshot. Otherwise it sums the counts into an IntTriplet of total,
 * above-16 and above-700 counts.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.util.SparseIntArray;

import java.util.HashMap;
import java.util.Map;

public final class StatsCollector {
    public static final AppLogger logger = AppLogger.getInstance();
    public final StatsSource source;
    public final Map entries;
    /**
     * Starts false in the constructor; while false, collect never reads the recorder.
     */
    public boolean enabled;
    public final Activity activity;

    public StatsCollector(Activity activity) {
        StatsSource statsSource = new StatsSource();
        HashMap map = new HashMap();
        this.enabled = false;
        this.activity = activity;
        this.source = statsSource;
        this.entries = map;
    }

    public final StatsSnapshot collect() {
        if (!this.enabled) {
            logger.flush();
            return new StatsSnapshot();
        } else {
            SparseIntArray[] arrays = this.source.recorder.getMetrics();
            if (arrays == null) {
                logger.flush();
                return new StatsSnapshot();
            }
            // Only the first array is read; a null at that slot is treated like no data.
            SparseIntArray histogram = arrays[0];
            if (histogram == null) {
                logger.flush();
                return new StatsSnapshot();
            } else {
                int total = 0;
                int over16 = 0;
                int over700 = 0;

                // Sums all counts, plus the counts whose key is above 16 and above 700
                for (int index = 0; index < histogram.size(); ++index) {
                    int key = histogram.keyAt(index);
                    int value = histogram.valueAt(index);
                    total += value;
                    // The two thresholds are checked independently, so a key above 700 adds to
                    // both sums. Example: keys 5, 20 and 800 with counts 3, 2 and 1 give total 6,
                    // over16 3 and over700 1.
                    if (key > 700) {
                        over700 += value;
                    }

                    if (key > 16) {
                        over16 += value;
                    }
                }

                return new StatsSnapshot(new IntTriplet(total, over16, over700));
            }
        }
    }
}
