package com.raldarel.gallery.photomanager;

import com.google.android.gms.tasks.Task;

/**
 * Gives the Firebase installation id of this device to the performance components.
 */
public interface InstallationIdSource {
    /** The installation id (a String). */
    Task fetchId();

    /** An auth token of the installation ({@link InstallationTokenResult}). */
    Task fetchToken();
}
