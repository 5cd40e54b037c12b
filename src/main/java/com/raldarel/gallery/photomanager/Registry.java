package com.raldarel.gallery.photomanager;

/** A unit of work as stored: its id and its constraints. */
public class Registry {
    public String id;
    public OptionalData constraints = new OptionalData();
    public WorkState state = WorkState.ENQUEUED;
    public int generation;
}
