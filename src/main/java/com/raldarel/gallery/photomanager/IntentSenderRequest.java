/*
 * Carries an IntentSender with an optional fill-in intent and two flag integers through a Parcel,
 * with CREATOR rebuilding it.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
    public final Intent fillInIntent;
    public final int flagMask;
    public final int flagValues;
    public final IntentSender intentSender;
    public static final Creator<IntentSenderRequest> CREATOR = new MultiParcelCreator(11);

    /**
     * intentSender must be non-null; the third argument becomes flagValues and the fourth becomes
     * flagMask.
     */
    public IntentSenderRequest(IntentSender intentSender, Intent intent, int i, int i2) {
        NullChecks.checkNotNull(intentSender, "intentSender");
        this.intentSender = intentSender;
        this.fillInIntent = intent;
        this.flagValues = i;
        this.flagMask = i2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        NullChecks.checkNotNull(dest, "dest");
        // Fields are written as sender, fill-in intent, flag values, then flag mask; the reading
        // side must use the same order or values shift.
        dest.writeParcelable(this.intentSender, i);
        dest.writeParcelable(this.fillInIntent, i);
        dest.writeInt(this.flagValues);
        dest.writeInt(this.flagMask);
    }
}
