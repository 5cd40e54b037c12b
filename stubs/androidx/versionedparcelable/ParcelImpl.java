package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for AndroidX ParcelImpl: carries a versioned parcelable's bytes through a Parcel. */
public class ParcelImpl implements Parcelable {
    public final byte[] data;

    public ParcelImpl(Parcel in) {
        // Keeps raw bytes; AndroidX reads a VersionedParcelable here.
        data = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
    }
}
