package com.raldarel.gallery.photomanager;

/**
 * Stateless converter that reads one float from JSON and scales it; use the shared INSTANCE.
 */
public final class ScalarMultiplier implements ValueConverter {
    public static final ScalarMultiplier INSTANCE = new ScalarMultiplier();

    @Override
    public final Object multiply(JsonValueReader jsonReader, float f) throws JsonReadException {
        return JsonValueUtils.readFloat(jsonReader) * f;
    }
}
