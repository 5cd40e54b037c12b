package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.util.Log;
import java.util.concurrent.Executor;

/**
 * Two merged helpers: the slot index of a window-insets type bit, and the start-up profile
 * installer, which has no bundled profile in this app and only reports that.
 */
public final class s90 {
    /** Diagnostics sink used when the caller wants none. */
    public static final Object EMPTY_DIAGNOSTICS = new Object();

    private s90() {
    }

    /** Index of the single type bit: 1 gives 0, 2 gives 1, ... 256 gives 8. */
    public static int indexOf(int typeBit) {
        // This rejects zero, negatives, values above 256 and masks with several bits set, such as
        // 3.
        if (typeBit <= 0 || typeBit > 256 || Integer.bitCount(typeBit) != 1) {
            throw new IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + typeBit);
        }
        // E.g. 16 has four trailing zero bits, which gives 4.
        return Integer.numberOfTrailingZeros(typeBit);
    }

    /** Writes the app's start-up profile on the executor; no profile is bundled, so nothing is written. */
    public static void writeProfile(Context context, Executor executor, Object diagnostics, boolean force) {
        // Only a log line is written, on the executor rather than the caller's thread. context is
        // read only for its package name.
        executor.execute(() -> Log.d("ProfileInstaller", "no profile to install for " + context.getPackageName()));
    }
}
