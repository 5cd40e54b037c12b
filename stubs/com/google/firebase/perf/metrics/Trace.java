package com.google.firebase.perf.metrics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Firebase Performance's Trace as a parcelable: its name and start and end times
 * (isDataOnly marks a copy that is only data, not a running trace). Nothing is reported.
 */
public class Trace implements Parcelable {
    public final String name;
    public final long startTime;
    public final long endTime;
    public final boolean isDataOnly;

    public Trace(Parcel in, boolean isDataOnly) {
        this.name = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.isDataOnly = isDataOnly;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Firebase's Trace also parcels its counters and attributes.
        dest.writeString(name);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }
}
