package com.raldarel.gallery.photomanager;

import android.content.Context;

/** Loads the emoji font named by a font request from its provider. */
public class FontRequestLoader {
    public final Context context;
    public final FontQuery request;

    public FontRequestLoader(Context context, FontQuery request) {
        // The application context, so a loader kept for the whole load does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        this.request = request;
    }

    /** Guards {@link #loadingExecutor}. */
    public final Object lock = new Object();
    /** Where the font is fetched; a new thread when none is set. */
    public java.util.concurrent.Executor loadingExecutor;

    /**
     * Fetches the requested font from its provider on the loading executor and hands the
     * typeface, or the failure, to the callback.
     */
    public void load(final ProviderCallback callback) {
        java.util.concurrent.Executor executor;
        // Read once under the lock; a later change to the executor does not affect this load.
        synchronized (lock) {
            executor = loadingExecutor;
        }
        Runnable task = () -> {
            try {
                FontLookupResult result = NullChecks.queryFonts(context, request);
                ImageSpec[] fonts = (ImageSpec[]) result.fonts;
                // A nonzero status, or no font files, counts as a failure and is reported through
                // onFailed.
                if (result.statusCode != 0 || fonts == null || fonts.length == 0) {
                    throw new RuntimeException("fetchFonts failed (" + result.statusCode + ")");
                }
                // Only the first font file is used; the descriptor closes once the Typeface is
                // built.
                try (android.os.ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
                    callback.onLoaded(new android.graphics.Typeface.Builder(fd.getFileDescriptor()).build());
                }
            } catch (Throwable t) {
                callback.onFailed(t);
            }
        };
        if (executor != null) {
            executor.execute(task);
        } else {
            new Thread(task, "emojiCompat").start();
        }
    }
}
