/*
 * Pairs a work spec ID with its progress output data, passing both to
 * NullChecks.checkNotNullParameter before storing them.
 */
package com.raldarel.gallery.photomanager;

public final class Item {
    public final String workSpecId;
    public final OutputData progress;

    public Item(String workSpecId, OutputData progress) {
        NullChecks.checkNotNullParameter(workSpecId, "workSpecId");
        NullChecks.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
