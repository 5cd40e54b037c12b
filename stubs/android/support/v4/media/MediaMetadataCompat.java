package android.support.v4.media;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the support library's media metadata (MediaMetadataCompat): its values travel as one Bundle, written and read
 * in the same form.
 */
public class MediaMetadataCompat implements Parcelable {
    public final Bundle values;

    public MediaMetadataCompat(Parcel in) {
        values = in.readBundle(getClass().getClassLoader());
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
