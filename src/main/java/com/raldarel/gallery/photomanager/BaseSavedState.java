package com.raldarel.gallery.photomanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved view state that carries its parent class's saved state (superState) ahead of its own
 * fields in the parcel.
 */
public abstract class BaseSavedState implements Parcelable {
    public final Parcelable superState;

    public BaseSavedState(Parcelable superState) {
        this.superState = superState;
    }

    public BaseSavedState(Parcel parcel, ClassLoader loader) {
        // superState is read first, matching the order in writeToParcel, so subclass fields must
        // be read after this constructor returns.
        this.superState = parcel.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
    }
}
