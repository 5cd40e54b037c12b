/*
 * Puts a binder into a bundle after rejecting a null bundle or key through NullChecks; the binder
 * itself is not checked.
 */
package com.raldarel.gallery.photomanager;

import android.os.Bundle;
import android.os.IBinder;

public abstract class BundleUtils {
    public static final void putBinder(Bundle bundle, String str, IBinder iBinder) {
        NullChecks.checkNotNullParameter(bundle, "bundle");
        NullChecks.checkNotNullParameter(str, "key");
        bundle.putBinder(str, iBinder);
    }
}
