package com.raldarel.gallery.photomanager;

import java.io.File;
import java.util.Comparator;

/** Orders files newest first, by the time they were last changed (the WhatsApp status lists). */
public final class FileComparator implements Comparator<File> {

    public static final FileComparator INSTANCE = new FileComparator();

    private FileComparator() {
    }

    @Override
    public int compare(File first, File second) {
        // Arguments are swapped to put the newest first; a missing file's lastModified is 0, so it
        // sorts last.
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
