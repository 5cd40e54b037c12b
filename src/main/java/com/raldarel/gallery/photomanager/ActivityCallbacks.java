package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity lifecycle callback that hands each newly created activity to LoggerImpl.
 */
public final class ActivityCallbacks extends LifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Rejects a null activity before it reaches LoggerImpl.attach, failing with the parameter
        // name.
        NullChecks.checkNotNull(activity, "activity");
        LoggerImpl.attach(activity);
    }
}
