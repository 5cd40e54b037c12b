/*
 * Resolves a Typeface for a string key, first from a MemoryCache and otherwise by querying fonts,
 * checking each result and building the typeface through TypefaceSupport.impl. Results come back
 * in a FontSpec that holds either the typeface or an integer code.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader {
    public static final MemoryCache typefaceCache = new MemoryCache(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final CallbackRegistry callbackHandler;

    static {
        ExecutorPolicy rejectedExecutionHandler = new ExecutorPolicy();
        // One worker thread at most, with an unbounded queue, so tasks run one after another. An
        // idle thread ends after 10000 ms.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), rejectedExecutionHandler);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        callbackHandler = new CallbackRegistry();
    }

    public static FontSpec getTypeface(String string, Context context, FontQuery loadCallback, int n) {
        // A cache hit returns at once, so the key must identify the query and the size argument. A
        // later call with the same key but different arguments still gets the cached typeface.
        Object object = (Typeface)typefaceCache.get(string);
        if (object != null) {
            return new FontSpec((Typeface)object);
        }
        try {
            object = NullChecks.queryFonts(context, loadCallback);
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            // -1 reports that queryFonts raised NameNotFoundException.
            return new FontSpec(-1);
        }
        int status = ((FontLookupResult)object).statusCode;
        // 1 when no fonts came back, 0 when all fonts are fine, else the first font error
        int result = 1;
        if (status == 0) {
            ImageSpec[] fonts = (ImageSpec[])((FontLookupResult)object).fonts;
            if (fonts != null && fonts.length != 0) {
                result = 0;
                for (ImageSpec font : fonts) {
                    if (font.rotation != 0) {
                        // Example: rotations [0, 2] give 2 and [0, -5] give -3. All zeros leave 0,
                        // and the typeface is then built.
                        result = font.rotation < 0 ? -3 : font.rotation;
                        break;
                    }
                }
            }
        } else if (status == 1) {
            // Status 1 maps to -2, and any other non-zero status maps to -3.
            result = -2;
        } else {
            result = -3;
        }
        if (result != 0) {
            return new FontSpec(result);
        }
        ImageSpec[] object2 = (ImageSpec[])((FontLookupResult)object).fonts;
        object = TypefaceSupport.impl.createFromFonts(context, object2, n);
        if (object != null) {
            typefaceCache.put(string, (Typeface)object);
            return new FontSpec((Typeface)object);
        }
        // -3 also covers a failed build, and nothing is cached in that case.
        return new FontSpec(-3);
    }
}
