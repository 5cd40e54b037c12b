package android.support.v4.media.session;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the support library's media session queue item (MediaSessionCompat.QueueItem): its values travel as one Bundle, written and read
 * in the same form.
 */
public class MediaSessionCompat$QueueItem implements Parcelable {
    public final Bundle values;

    public MediaSessionCompat$QueueItem(Parcel in) {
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
