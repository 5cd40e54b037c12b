package com.raldarel.gallery.photomanager;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable bundle of values read back by {@link MultiParcelCreator}; its values travel as one Bundle,
 * written and read in the same form.
 */
public final class ParcelBundle implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(20);
    public final Bundle values;

    public ParcelBundle(Bundle values) {
        this.values = values;
    }

    public ParcelBundle(Parcel parcel) {
        // Must read exactly what writeToParcel writes: one Bundle, loaded with this class's loader
        // so that values of app classes inside it can be rebuilt.
        this.values = parcel.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }
}
