/*
 * Saves a search view's iconified flag on top of the superclass's saved state, writing it after
 * the superclass data and reading it back in that order.
 */
package com.raldarel.gallery.photomanager;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchViewSavedState extends BaseSavedState {
    public static final Parcelable.Creator<SearchViewSavedState> CREATOR = new SavedStateCreator(0);
    public boolean isIconified;

    public SearchViewSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // Reads the Boolean that writeValue stored; this must stay after super so the parcel is
        // read in write order.
        this.isIconified = ((Boolean) parcel.readValue(null)).booleanValue();
    }

    @Override
    public final String toString() {
        return "SearchView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " isIconified=" + this.isIconified + "}";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(Boolean.valueOf(this.isIconified));
    }
}
