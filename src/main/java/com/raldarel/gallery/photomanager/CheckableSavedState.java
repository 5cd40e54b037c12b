/*
 * Saved view state that adds one checked flag to the state the base class saves, written as one
 * byte after the parent's data.
 */
package com.raldarel.gallery.photomanager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckableSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new MultiParcelCreator(13);
    public boolean checked;

    public CheckableSavedState(Parcel parcel) {
        super(parcel);
        // Any nonzero byte reads as checked, and it is read after super so the parent's fields are
        // consumed first, matching the write order.
        this.checked = parcel.readByte() != (byte) 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeByte((byte) (this.checked ? 1 : 0));
    }
}
