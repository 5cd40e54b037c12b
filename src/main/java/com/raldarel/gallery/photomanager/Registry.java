package com.raldarel.gallery.photomanager;

/** A unit of work as stored: its id and its constraints. */
public class Registry {
    public String id;
    public OptionalData constraints = new OptionalData();
    /**
     * New work starts out enqueued.
     */
    public WorkState state = WorkState.ENQUEUED;
    public int generation;
    /** The class name of the worker that does the work. */
    public String workerClassName;

    /** Whether the work waits for any constraint. */
    public boolean isValid() {
        // A networkType of 0 means no network requirement; any other type or any flag set means
        // the work waits.
        return constraints.networkType != 0 || constraints.charging || constraints.batteryNotLow || constraints.storageNotLow;
    }
}
