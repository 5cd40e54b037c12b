package com.raldarel.gallery.photomanager;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable range of two longs, start then end; {@link MultiParcelCreator}'s default kind reads it. */
public final class LongRangeParcel implements Parcelable {
    /**
     * The creator must read the two longs in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(27);
    public final long start;
    public final long end;

    public LongRangeParcel(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // start is written before end, and the reading side depends on this order.
        dest.writeLong(start);
        dest.writeLong(end);
    }
}
