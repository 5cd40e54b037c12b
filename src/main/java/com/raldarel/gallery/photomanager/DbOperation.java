package com.raldarel.gallery.photomanager;

/** An operation to run against a database. */
public class DbOperation {
}
