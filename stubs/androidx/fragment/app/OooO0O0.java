package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for an AndroidX fragment saved-state record under its R8 name: its values travel as
 * one Bundle, written and read in the same form.
 */
public class OooO0O0 implements Parcelable {
    public final Bundle values;

    public OooO0O0(Parcel in) {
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
