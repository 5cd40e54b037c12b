/*
 * Immutable value object whose constructor copies the six readings as given; batteryLevel is a
 * boxed Double, so unlike the primitive fields it can hold null.
 */
package com.raldarel.gallery.photomanager;

/** The device state at a crash-report event: battery, proximity, orientation, memory and disk use. */
public final class DeviceInfoValue {
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;

    public DeviceInfoValue(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }
}
