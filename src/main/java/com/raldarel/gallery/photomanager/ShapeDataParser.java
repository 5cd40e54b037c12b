/*
 * Parses one shape from JSON into a ShapeData. It reads a closed flag "c" and three point lists
 * "v", "i" and "o", all scaled while parsing. It then builds cubic curves between consecutive "v"
 * points, where each control point is a "v" point plus the matching "o" or "i" point. The first
 * "v" point becomes the shape's start.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements TypeAdapter {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    public static final JsonReaderOptions NAMES = JsonReaderOptions.of("c", "v", "i", "o");

    @Override // com.raldarel.gallery.photomanager.ValueConverter
    public final Object parse(JsonReader jsonReader, float scale) throws IOException {
        // When peek returns 1 the reader enters an array first, and when 2 follows the object it
        // closes that array, so the object may come bare or wrapped in an array.
        if (jsonReader.peek() == 1) {
            jsonReader.beginArray();
        }
        jsonReader.beginObject();
        List list = null;
        List list2 = null;
        List list3 = null;
        boolean closed = false;
        while (jsonReader.hasNext()) {
            // The index follows the order in NAMES: 0 is "c", 1 is "v", 2 is "i" and 3 is "o". Any
            // other name is skipped together with its value.
            int nameIndex = jsonReader.selectName(NAMES);
            if (nameIndex != 0) {
                if (nameIndex != 1) {
                    if (nameIndex != 2) {
                        if (nameIndex != 3) {
                            jsonReader.skipName();
                            jsonReader.skipValue();
                        } else {
                            list2 = PointParser.parsePoints(jsonReader, scale);
                        }
                    } else {
                        list3 = PointParser.parsePoints(jsonReader, scale);
                    }
                } else {
                    list = PointParser.parsePoints(jsonReader, scale);
                }
            } else {
                closed = jsonReader.nextBoolean();
            }
        }
        jsonReader.endObject();
        if (jsonReader.peek() == 2) {
            jsonReader.endArray();
        }
        // All three lists are required. The flag is optional, and without it the shape stays open.
        if (list == null || list3 == null || list2 == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        } else if (list.isEmpty()) {
            // An empty "v" list gives an open shape at the origin with no curves, even if "c" was
            // true.
            return new ShapeData(new PointF(), false, Collections.emptyList());
        } else {
            int size = list.size();
            PointF pointF = (PointF) list.get(0);
            ArrayList arrayList = new ArrayList(size);
            // Curve i ends at v[i], with control points v[i-1]+o[i-1] and v[i]+i[i]. The "i" and
            // "o" lists therefore need at least as many entries as "v". For example, three points
            // give curves ending at v[1] and v[2].
            for (int i = 1; i < size; i++) {
                PointF pointF2 = (PointF) list.get(i);
                int i2 = i - 1;
                arrayList.add(new CubicCurve(PointUtils.addPoints((PointF) list.get(i2), (PointF) list2.get(i2)), PointUtils.addPoints(pointF2, (PointF) list3.get(i)), pointF2));
            }
            // A closed shape gets one more curve, from the last point back to v[0] using o[last]
            // and i[0], so three points give three curves.
            if (closed) {
                PointF pointF3 = (PointF) list.get(0);
                int i3 = size - 1;
                arrayList.add(new CubicCurve(PointUtils.addPoints((PointF) list.get(i3), (PointF) list2.get(i3)), PointUtils.addPoints(pointF3, (PointF) list3.get(0)), pointF3));
            }
            return new ShapeData(pointF, closed, arrayList);
        }
    }
}
