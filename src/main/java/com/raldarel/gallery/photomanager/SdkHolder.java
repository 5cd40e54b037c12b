/*
 * Holds a static instance slot and the SDK configuration read at construction.
 */
package com.raldarel.gallery.photomanager;

public final class SdkHolder {
    public static SdkHolder instance;
    public final SdkConfig sdkConfig = com.onesignal.OneSignalSdk.sdkConfig;
}
