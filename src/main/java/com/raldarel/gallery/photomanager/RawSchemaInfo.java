package com.raldarel.gallery.photomanager;

/**
 * Field layout of a generated message: its default instance, the encoded info and the field names.
 */
public final class RawSchemaInfo {
    public final GeneratedMessageBase defaultInstance;
    public final String info;
    /**
     * Holds the caller's array, not a copy, so later changes to that array show here.
     */
    public final Object[] objects;

    public RawSchemaInfo(GeneratedMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
