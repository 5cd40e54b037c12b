/*
 * A Callable that runs one typeface load. The constructor stores the file name, context, listener,
 * index and kind, and call() delegates to load(), which passes them to TypefaceLoader.getTypeface.
 * The kind decides only how a failure reaches the caller.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;

import java.util.concurrent.Callable;

public final class GalleryLoadTask implements Callable {
    public final Context context;
    public final String fileName;
    public final int index;
    public final int kind;
    public final FontQuery listener;

    public GalleryLoadTask(String fileName, Context context, FontQuery listener, int index, int kind) {
        this.kind = kind;
        this.fileName = fileName;
        this.context = context;
        this.listener = listener;
        this.index = index;
    }

    public final FontSpec load() {
        switch (this.kind) {
            // With kind 0, any Throwable from the loader propagates out of call() to whoever runs
            // the task.
            case 0:
                return TypefaceLoader.getTypeface(this.fileName, this.context, this.listener, this.index);
            default:
                // Any failure is reported as a result with code -3.
                FontSpec result;
                try {
                    result = TypefaceLoader.getTypeface(this.fileName, this.context, this.listener, this.index);
                    return result;
                } catch (Throwable e) {
                    return new FontSpec(-3);
                }
        }
    }

    @Override
    public final Object call() {
        // Both branches run the same code, because load() itself branches on kind.
        switch (this.kind) {
            case 0:
                return load();
            default:
                return load();
        }
    }
}
