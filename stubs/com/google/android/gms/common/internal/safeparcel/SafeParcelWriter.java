package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Stand-in for Play services' safe-parcel writer: an object is a header (magic id and size) then
 * fields, each a header (id in the low 16 bits, size in the high 16 bits, or 0xffff plus an int
 * size) and its data.
 */
public final class SafeParcelWriter {
    static final int OBJECT_HEADER = 0x4f45;

    private SafeParcelWriter() {
    }

    /** Writes the object header with a size to fill in later; returns where the size goes. */
    public static int beginObjectHeader(Parcel parcel) {
        return beginVariableData(parcel, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishVariableData(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeBundle(bundle);
        finishVariableData(parcel, start);
    }

    static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
