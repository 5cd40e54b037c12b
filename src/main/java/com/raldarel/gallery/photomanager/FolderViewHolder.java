package com.raldarel.gallery.photomanager;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of one folder row (adapter_folder) in a folder picker. */
public final class FolderViewHolder {
    public final LinearLayout rootView;
    public final TextView txtFolderName;

    /**
     * Holds views that were already found, so a reused row skips the lookups.
     */
    public FolderViewHolder(LinearLayout rootView, TextView txtFolderName) {
        this.rootView = rootView;
        this.txtFolderName = txtFolderName;
    }
}
