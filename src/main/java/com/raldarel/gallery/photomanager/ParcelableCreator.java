/*
 * Parcel creator shared by two types. Kind 0 builds PhotoParcel objects and arrays, and any other
 * kind builds AlbumParcel ones.
 */
package com.raldarel.gallery.photomanager;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int i) {
        this.kind = i;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int i = this.kind;
        if (i == 0) {
            return new PhotoParcel(parcel);
        }
        // Any nonzero kind, negative ones too, ends up here.
        return new AlbumParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        int i2 = this.kind;
        if (i2 == 0) {
            return new PhotoParcel[i];
        }
        return new AlbumParcel[i];
    }
}
