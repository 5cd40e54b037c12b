/*
 * Serializes a device-state value into an encoder context as six named fields: battery level as an
 * object, battery velocity and orientation as ints, proximity as a boolean, and RAM and disk usage
 * as longs. One shared INSTANCE is exposed, and the field descriptors are built once and reused on
 * every call.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public final class BatteryStateEncoder implements ObjectEncoder {
    public static final BatteryStateEncoder INSTANCE = new BatteryStateEncoder();
    public static final FieldDescriptor BATTERY_LEVEL = FieldDescriptor.ofName("batteryLevel");
    public static final FieldDescriptor BATTERY_VELOCITY = FieldDescriptor.ofName("batteryVelocity");
    public static final FieldDescriptor PROXIMITY_ON = FieldDescriptor.ofName("proximityOn");
    public static final FieldDescriptor ORIENTATION = FieldDescriptor.ofName("orientation");
    public static final FieldDescriptor RAM_USED = FieldDescriptor.ofName("ramUsed");
    public static final FieldDescriptor DISK_USED = FieldDescriptor.ofName("diskUsed");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The second argument must be an EncoderContext and the first a DeviceInfoValue. Other
        // types throw ClassCastException from these casts before any field is written.
        EncoderContext context = (EncoderContext) obj2;
        DeviceInfoValue value = (DeviceInfoValue) obj;
        context.addObject(BATTERY_LEVEL, value.batteryLevel);
        context.addInt(BATTERY_VELOCITY, value.batteryVelocity);
        context.addBoolean(PROXIMITY_ON, value.proximityOn);
        context.addInt(ORIENTATION, value.orientation);
        context.addLong(RAM_USED, value.ramUsed);
        context.addLong(DISK_USED, value.diskUsed);
    }
}
