package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.res.Configuration;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads parsed animations (compositions) from raw resources: their frame range and rate. A load
 * with a cache key is kept under it, so later loads with that key share it.
 */
public final class AnimationCompositionFactory {
    private AnimationCompositionFactory() {
    }

    private static final Map<String, AnimationContext> CACHE = new HashMap<>();
    private static final JsonReaderOptions NAMES = JsonReaderOptions.of("ip", "op", "fr");

    /** The cache key of a raw resource; night and day resources differ. */
    public static String cacheKeyFor(int resId, Context context) {
        // The mask means only the night bits count, so an undefined night mode counts as day. For
        // example, resource 7 in dark mode gives "rawRes_night_7".
        boolean night = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        return "rawRes" + (night ? "_night_" : "_day_") + resId;
    }

    /** Parses the raw resource; a resource that cannot be read or parsed fails with IllegalStateException. */
    public static AnimationContext fromRawRes(Context context, int resId, String cacheKey) {
        // A null key bypasses the cache both ways: the resource is always parsed and never stored.
        if (cacheKey != null) {
            // CACHE is a plain HashMap, so every read and write holds its lock.
            synchronized (CACHE) {
                AnimationContext cached = CACHE.get(cacheKey);
                if (cached != null) {
                    return cached;
                }
            }
        }
        // The lock is released while parsing, so two loads of the same key can both parse, and the
        // later put replaces the earlier entry.
        AnimationContext composition = new AnimationContext();
        try (JsonReader reader = new JsonReader(new InputStreamReader(context.getResources().openRawResource(resId), StandardCharsets.UTF_8))) {
            reader.beginObject();
            while (reader.hasNext()) {
                // Names other than ip, op and fr are skipped with their values, and a missing name
                // leaves its field at 0.
                switch (reader.selectName(NAMES)) {
                    case 0:
                        composition.startFrame = (float) reader.nextDouble();
                        break;
                    case 1:
                        // The out point is exclusive, so the last frame shown is just before it.
                        composition.endFrame = (float) reader.nextDouble() - 0.01f;
                        break;
                    case 2:
                        composition.frameRate = (float) reader.nextDouble();
                        break;
                    default:
                        reader.skipName();
                        reader.skipValue();
                }
            }
            reader.endObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Unable to parse composition", e);
        }
        if (cacheKey != null) {
            synchronized (CACHE) {
                CACHE.put(cacheKey, composition);
            }
        }
        return composition;
    }
}
