/*
 * Immutable value object: the constructor stores each of the nine device facts unchanged, and
 * nothing here checks or converts them, so the units of ram and diskSpace and the codes in arch
 * and state are whatever the builder passed.
 */
package com.raldarel.gallery.photomanager;

/** The device a crash-report session ran on. */
public final class DeviceData extends AbstractBaseModel {
    public final int arch;
    public final String model;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    public DeviceData(int arch, String model, int cores, long ram, long diskSpace, boolean simulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }
}
