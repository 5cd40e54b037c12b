package com.google.android.datatransport.runtime;

/** Stand-in for datatransport's destination of events (backend name, extras, priority). */
public abstract class TransportContext {
}
