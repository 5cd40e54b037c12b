package com.raldarel.gallery.photomanager;

/** A crash-report session; SessionRecordImpl holds its values. */
public abstract class SessionRecord {
}
