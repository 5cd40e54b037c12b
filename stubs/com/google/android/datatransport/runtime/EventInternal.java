package com.google.android.datatransport.runtime;

/** Stand-in for datatransport's event as the runtime stores it. */
public abstract class EventInternal {
}
