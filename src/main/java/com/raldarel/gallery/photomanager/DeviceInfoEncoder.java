/*
 * Serializes a device description into an EncoderContext, writing nine fields in a fixed order
 * with one typed add call per field. The descriptors are built once as static constants and the
 * single INSTANCE is shared. The encoder keeps no state between calls.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

/**
 * Writes each DeviceData field under a fixed key; the key strings are the names the output
 * uses.
 */
public final class DeviceInfoEncoder implements ObjectEncoder {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
    public static final FieldDescriptor ARCH = FieldDescriptor.ofName("arch");
    public static final FieldDescriptor MODEL = FieldDescriptor.ofName("model");
    public static final FieldDescriptor CORES = FieldDescriptor.ofName("cores");
    public static final FieldDescriptor RAM = FieldDescriptor.ofName("ram");
    public static final FieldDescriptor DISK_SPACE = FieldDescriptor.ofName("diskSpace");
    public static final FieldDescriptor SIMULATOR = FieldDescriptor.ofName("simulator");
    public static final FieldDescriptor STATE = FieldDescriptor.ofName("state");
    public static final FieldDescriptor MANUFACTURER = FieldDescriptor.ofName("manufacturer");
    public static final FieldDescriptor MODEL_CLASS = FieldDescriptor.ofName("modelClass");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casts both arguments; anything other than a DeviceData model paired with an
        // EncoderContext throws ClassCastException.
        AbstractBaseModel model = (AbstractBaseModel) obj;
        EncoderContext context = (EncoderContext) obj2;
        DeviceData info = (DeviceData) model;
        context.addInt(ARCH, info.arch);
        context.addObject(MODEL, info.model);
        context.addInt(CORES, info.cores);
        // ram and diskSpace go to addLong, arch, cores and state to addInt, simulator to
        // addBoolean, and model, manufacturer and modelClass to addObject.
        context.addLong(RAM, info.ram);
        context.addLong(DISK_SPACE, info.diskSpace);
        context.addBoolean(SIMULATOR, info.simulator);
        context.addInt(STATE, info.state);
        context.addObject(MANUFACTURER, info.manufacturer);
        context.addObject(MODEL_CLASS, info.modelClass);
    }
}
