package com.raldarel.gallery.photomanager;

/**
 * Reads a two-number point, either bare or wrapped in an array, as a percentage of the scale.
 */
public final class PointFTypeAdapter implements TypeAdapter {
    public static final PointFTypeAdapter INSTANCE = new PointFTypeAdapter();

    @Override // com.raldarel.gallery.photomanager.TypeAdapter
    public final Object read(JsonReader reader, float scale) throws JsonParseException {
        // token 1 opens an array
        boolean isArray = reader.peek() == 1;
        if (isArray) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Values after the first two are skipped so the array can be closed cleanly.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        // Coordinates are percentages: x of 50 with scale 200 gives 100.
        return new ScaledPoint(x / 100.0f * scale, y / 100.0f * scale);
    }
}
