package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.ModelClass.MediaFile;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the recycle bin's ".trashed_" files (kind 2) newest first, by the time the file was last
 * changed (the time it went to the bin), since those entries carry no dates of their own.
 */
public final class DateComparator implements Comparator<Object> {

    public final Object owner;
    public final int kind;

    public DateComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // lastModified is 0 for a missing file, so such entries sort last.
        long firstTime = new File(((MediaFile) first).getPath()).lastModified();
        long secondTime = new File(((MediaFile) second).getPath()).lastModified();
        // The arguments are swapped for newest first; Long.compare avoids the overflow that
        // subtraction risks.
        return Long.compare(secondTime, firstTime);
    }
}
