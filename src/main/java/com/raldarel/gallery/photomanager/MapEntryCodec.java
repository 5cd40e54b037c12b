package com.raldarel.gallery.photomanager;

/**
 * Shape of a map field's entries: key kind, value kind and default value. An entry is encoded as
 * a message with the key as field 1 and the value as field 2.
 */
public final class MapEntryCodec {
    public final Metadata metadata;

    public MapEntryCodec(FieldKind keyKind, FieldKind valueKind, Object defaultValue) {
        this.metadata = new Metadata(keyKind, valueKind, defaultValue);
    }

    /**
     * The metadata is not read. Example: key "ab" and value "xyz" take (1+1+2)+(1+1+3) = 9 bytes,
     * with no tag or length for the entry itself.
     */
    public static int computeSerializedSize(Metadata metadata, Object key, Object value) {
        return elementSize(1, key) + elementSize(2, value);
    }

    /** Size of a string field: tag, length and UTF-8 bytes. */
    private static int elementSize(int fieldNumber, Object value) {
        // Both key and value are cast to String, so an entry of any other kind throws
        // ClassCastException here.
        int length = ((String) value).getBytes(CharsetConstants.UTF_8).length;
        return SizeUtil.computeTagSize(fieldNumber) + SizeUtil.computeUInt32SizeNoTag(length) + length;
    }

    /** Kinds and default value of the entries. */
    public static final class Metadata {
        public final FieldKind keyKind;
        public final FieldKind valueKind;
        public final Object defaultValue;

        Metadata(FieldKind keyKind, FieldKind valueKind, Object defaultValue) {
            this.keyKind = keyKind;
            this.valueKind = valueKind;
            this.defaultValue = defaultValue;
        }
    }
}
