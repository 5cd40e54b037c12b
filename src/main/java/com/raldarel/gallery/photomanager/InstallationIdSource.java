package com.raldarel.gallery.photomanager;

/**
 * Gives the Firebase installation id of this device to the performance components.
 */
public interface InstallationIdSource {
}
