/*
 * Holds an activity together with an integer action code; both are fixed when the object is built.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;

public final class ActivityActionCallback implements ActivityCallback {

    public final int actionType;
    public final Activity activity;

    public ActivityActionCallback(Activity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }
}
