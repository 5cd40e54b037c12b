/*
 * Carries an activity result, its code and optional Intent, through a Parcel. The parcel form is
 * the code, then a 0/1 presence flag, then the intent only when the flag is 1; reading and writing
 * must keep that order.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** The result an activity started for a result hands back: its result code and data. */
public final class ActivityResultData implements Parcelable {
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public ActivityResultData(Parcel parcel) {
        this.resultCode = parcel.readInt();
        // Reads in the same order writeToParcel wrote. For example, a result written with null
        // data gives code then 0, and reading that yields data null with no intent bytes consumed.
        this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // The flag lets a null intent round-trip. Without it the reader could not tell whether
        // intent bytes follow.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }
}
