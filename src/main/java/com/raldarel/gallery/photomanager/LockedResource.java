package com.raldarel.gallery.photomanager;

/** A resource kept from release while it is written to the disk cache; unlock lets it go again. */
public final class LockedResource {
    public final Resource resource;
    public boolean locked = true;
    /** Set when release was asked for while locked. */
    public boolean releasePending;

    public LockedResource(Resource resource) {
        this.resource = resource;
    }

    /**
     * A release asked for while locked runs here; the flag is cleared first, so it runs only once.
     */
    public synchronized void unlock() {
        this.locked = false;
        if (this.releasePending) {
            this.releasePending = false;
            this.resource.release();
        }
    }
}
