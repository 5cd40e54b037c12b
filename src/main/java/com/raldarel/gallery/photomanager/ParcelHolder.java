package com.raldarel.gallery.photomanager;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable holder read back by {@link MultiParcelCreator}; its values travel as one Bundle,
 * written and read in the same form.
 */
public final class ParcelHolder implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(16);
    public final Bundle values;

    public ParcelHolder(Bundle values) {
        this.values = values;
    }

    public ParcelHolder(Parcel parcel) {
        // Mirrors writeToParcel: one Bundle, read with this class's loader so that app-class
        // values inside it can be restored.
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
