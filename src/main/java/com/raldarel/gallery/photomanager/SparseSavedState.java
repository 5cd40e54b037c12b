/*
 * Saves a SparseArray of Parcelable values as a count, a key array and a value array, after the
 * superclass state.
 */
package com.raldarel.gallery.photomanager;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseSavedState extends BaseSavedState {

    public SparseArray values;

    public static final Parcelable.Creator<SparseSavedState> CREATOR = new SavedStateCreator(2);

    public SparseSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        int readInt = parcel.readInt();
        // The key array is sized from the stored count, matching the length that writeIntArray
        // wrote.
        int[] keys = new int[readInt];
        parcel.readIntArray(keys);
        Parcelable[] parcelables = parcel.readParcelableArray(loader);
        // Keys come from keyAt in ascending order, so append adds each one at the end.
        this.values = new SparseArray<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.values.append(keys[i], parcelables[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        SparseArray sparseArray = this.values;
        // A null map is written as count 0 with empty arrays, and reads back as an empty
        // SparseArray rather than null.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] parcelables = new Parcelable[size];
        for (int index = 0; index < size; index++) {
            keys[index] = this.values.keyAt(index);
            // Every value must be Parcelable or this cast throws.
            parcelables[index] = (Parcelable) this.values.valueAt(index);
        }
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(parcelables, i);
    }
}
