/*
 * A Parcelable holding a Bundle. It builds NotificationInfo from that bundle on demand and writes
 * only the bundle, as field 2, when parceled; CREATOR is a MultiParcelCreator of kind 24.
 */
package com.raldarel.gallery.photomanager;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BundleParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new MultiParcelCreator(24);
    public final Bundle bundle;
    public NotificationInfo cachedBundleData;
    public TransitionListener metadata;

    public BundleParcelable(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Builds NotificationInfo on the first call when the bundle is recognized as a notification.
     * For any other bundle it returns null, and because the cache stays null the check repeats on
     * every call.
     */
    public final NotificationInfo getCachedBundleData() {
        if (this.cachedBundleData == null) {
            Bundle bundle = this.bundle;
            if (NotificationBundle.isNotification(bundle)) {
                this.cachedBundleData = new NotificationInfo(new NotificationBundle(bundle));
            }
        }
        return this.cachedBundleData;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The header position from beginObjectHeader is kept in n so finishObjectHeader can fill
        // in the written length. The incoming flags value is replaced.
        n = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}
