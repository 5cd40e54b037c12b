/*
 * Rebuilds saved view states from a Parcel, picking the class by kind. Kind 0 yields
 * SearchViewSavedState, and every other kind yields SparseSavedState.
 */
package com.raldarel.gallery.photomanager;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads saved states back from a parcel; kind 0 is SearchViewSavedState, 2 SparseSavedState. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        // Only 0 is tested, so kind 2 or any other value reaches the default branch.
        switch (kind) {
            case 0:
                return new SearchViewSavedState(parcel, loader);
            default:
                return new SparseSavedState(parcel, loader);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Without a class loader, the call goes through the two-argument form with null.
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        // The array type follows the same kind switch, so arrays match the objects that
        // createFromParcel builds.
        switch (kind) {
            case 0:
                return new SearchViewSavedState[size];
            default:
                return new SparseSavedState[size];
        }
    }
}
