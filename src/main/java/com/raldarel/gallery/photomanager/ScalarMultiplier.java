/*
 * Reads one float from JSON and scales it; for example, 2.5 read with scale 2 returns a boxed 5.0.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public final class ScalarMultiplier implements TypeAdapter {
    public static final ScalarMultiplier INSTANCE = new ScalarMultiplier();

    @Override
    public final Object parse(JsonReader jsonReader, float f) throws IOException {
        return JsonValueUtils.readFloat(jsonReader) * f;
    }
}
