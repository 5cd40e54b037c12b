/*
 * Carries a session id and its collection flag through a Parcel; the parcel constructor reads the
 * fields in the same order writeToParcel writes them, string first and flag second.
 */
package com.raldarel.gallery.photomanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A performance session: its id and whether gauges and events are collected in it.
 */
public final class PerfSessionInfo implements Parcelable {
    public static final Parcelable.Creator<PerfSessionInfo> CREATOR = new MultiParcelCreator(28);
    public final String sessionId;
    /**
     * Not set by the String constructor, so it starts false until a caller sets it.
     */
    public boolean gaugeAndEventCollectionEnabled;

    public PerfSessionInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public PerfSessionInfo(Parcel parcel) {
        this.sessionId = parcel.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        this.gaugeAndEventCollectionEnabled = parcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(sessionId);
        parcel.writeByte((byte) (gaugeAndEventCollectionEnabled ? 1 : 0));
    }
}
