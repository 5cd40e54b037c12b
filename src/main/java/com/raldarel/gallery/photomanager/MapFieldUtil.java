/*
 * Helpers for a map field stored as an ImmutableLinkedMap: one sums the encoded size of all its
 * entries, and the other clears its mutable flag.
 */
package com.raldarel.gallery.photomanager;

import java.util.Map;
import java.util.Set;

public final class MapFieldUtil{
  public static int computeMapFieldSize(int fieldNumber, Object field, Object defaultInstance) {
    ImmutableLinkedMap mapField = (ImmutableLinkedMap) field;
    MapEntryCodec defaultEntry = (MapEntryCodec) defaultInstance;
    int size = 0;
    if (!mapField.isEmpty()) {
        for (Map.Entry entry : (Set<Map.Entry>) mapField.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            int tagSize = SizeUtil.computeTagSize(fieldNumber);
            int entrySize = MapEntryCodec.computeSerializedSize(defaultEntry.metadata, key, value);
            // Each entry costs a tag, a length prefix for the entry body and the body itself; if
            // the tag and prefix take 1 byte each, a 5-byte entry adds 7.
            size += SizeUtil.computeUInt32SizeNoTag(entrySize) + entrySize + tagSize;
        }
    }
    return size;
  }

  public static void clearDirtyFlag(Object field) {
    ((ImmutableLinkedMap) field).mutable = false;
  }
}
