package com.raldarel.gallery.photomanager;

/** The system id (job or alarm id) given to one generation of a work spec. */
public final class SystemIdInfo {
    /**
     * workSpecId with generation names one entry; each generation holds its own systemId.
     */
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }
}
