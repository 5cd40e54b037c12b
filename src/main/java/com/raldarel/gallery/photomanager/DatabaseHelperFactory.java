package com.raldarel.gallery.photomanager;

/** Builds a database helper from its configuration. */
public interface DatabaseHelperFactory {
    SupportDatabaseHelper create(ViewConfig configuration);
}
