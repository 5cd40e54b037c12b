package com.raldarel.gallery.photomanager;

import java.nio.charset.Charset;

/** Stores crash reports as files; event files are named "event" plus a 10-digit counter, then a suffix. */
public final class ReportStore {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    /** Length of an event file name's sortable part: "event" and the counter. */
    public static final int PREFIX_LENGTH = "event".length() + 10;

    /** Where the session folders are. */
    public FilesHelper fileStore;
}
