package com.raldarel.gallery.photomanager;

/** A binary image loaded in the crashed process: where it was mapped, its size, name and build id. */
public final class MemoryMapping {
    /**
     * Together with size, this gives the range the image covers, from baseAddress up to
     * baseAddress plus size.
     */
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public MemoryMapping(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
