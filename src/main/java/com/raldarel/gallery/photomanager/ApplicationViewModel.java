package com.raldarel.gallery.photomanager;

import android.app.Application;

/** View model that holds the Application; built through its (Application) constructor. */
public abstract class ApplicationViewModel extends ViewModelBase {
    /**
     * The application context lives as long as the process, unlike an activity.
     */
    public final Application application;

    public ApplicationViewModel(Application application) {
        this.application = application;
    }
}
