package com.raldarel.gallery.photomanager;

import android.os.Parcel;
import android.view.View;

/** Saved view state read back by {@link ParcelableCreator} kind 1; it holds only the parent's state. */
public final class AlbumParcel extends View.BaseSavedState {
    /**
     * Reads only the parent's part of the parcel, because this state adds nothing of its own.
     */
    public AlbumParcel(Parcel parcel) {
        super(parcel);
    }
}
