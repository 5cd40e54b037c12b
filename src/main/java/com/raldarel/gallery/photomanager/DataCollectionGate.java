package com.raldarel.gallery.photomanager;

/**
 * Decides whether the crash reporter may collect and send reports; the settings holder keeps it.
 */
public final class DataCollectionGate {
}
