package com.raldarel.gallery.photomanager;

import java.io.IOException;

/**
 * Writes each DeviceInfoModel field under a fixed key; the key strings are the names the output
 * uses.
 */
public final class DeviceInfoEncoder implements ObjectValueEncoder {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
    public static final FieldKey ARCH = FieldKey.of("arch");
    public static final FieldKey MODEL = FieldKey.of("model");
    public static final FieldKey CORES = FieldKey.of("cores");
    public static final FieldKey RAM = FieldKey.of("ram");
    public static final FieldKey DISK_SPACE = FieldKey.of("diskSpace");
    public static final FieldKey SIMULATOR = FieldKey.of("simulator");
    public static final FieldKey STATE = FieldKey.of("state");
    public static final FieldKey MANUFACTURER = FieldKey.of("manufacturer");
    public static final FieldKey MODEL_CLASS = FieldKey.of("modelClass");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        AbstractBaseModel model = (AbstractBaseModel) obj;
        EncoderContext context = (EncoderContext) obj2;
        DeviceInfoModel info = (DeviceInfoModel) model;
        context.addInt(ARCH, info.arch);
        context.addObject(MODEL, info.model);
        context.addInt(CORES, info.cores);
        // ram and diskSpace are written as longs, so large byte counts are not cut short.
        context.addLong(RAM, info.ram);
        context.addLong(DISK_SPACE, info.diskSpace);
        context.addBoolean(SIMULATOR, info.simulator);
        context.addInt(STATE, info.state);
        context.addObject(MANUFACTURER, info.manufacturer);
        context.addObject(MODEL_CLASS, info.modelClass);
    }
}
