package com.raldarel.gallery.photomanager;

import java.io.IOException;

/**
 * Writes the DeviceInfo fields under the keys below. Obj must be a DeviceInfoValue, otherwise the
 * cast throws ClassCastException.
 */
public final class BatteryStateEncoder implements ValueEncoder {
    public static final BatteryStateEncoder INSTANCE = new BatteryStateEncoder();
    public static final FieldKey BATTERY_LEVEL = FieldKey.of("batteryLevel");
    public static final FieldKey BATTERY_VELOCITY = FieldKey.of("batteryVelocity");
    public static final FieldKey PROXIMITY_ON = FieldKey.of("proximityOn");
    public static final FieldKey ORIENTATION = FieldKey.of("orientation");
    public static final FieldKey RAM_USED = FieldKey.of("ramUsed");
    public static final FieldKey DISK_USED = FieldKey.of("diskUsed");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        DeviceInfo deviceInfo = (DeviceInfo) obj;
        EncoderContext context = (EncoderContext) obj2;
        DeviceInfoValue value = (DeviceInfoValue) deviceInfo;
        // The battery level is written with addObject, not a typed add, so it can be null.
        context.addObject(BATTERY_LEVEL, value.batteryLevel);
        context.addInt(BATTERY_VELOCITY, value.batteryVelocity);
        context.addBoolean(PROXIMITY_ON, value.proximityOn);
        context.addInt(ORIENTATION, value.orientation);
        // RAM and disk usage are written as longs.
        context.addLong(RAM_USED, value.ramUsed);
        context.addLong(DISK_USED, value.diskUsed);
    }
}
