package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.RecyclerBinActivity;

/**
 * Toolbar buttons of the recycle bin: 0 back, 1 the selection button, which starts choosing items
 * from the first one (the menu then offers restore, delete and empty bin).
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final RecyclerBinActivity activity;
    public final int kind;

    public ButtonClickListener(RecyclerBinActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is back; every other kind acts as the selection button.
        if (this.kind == 0) {
            this.activity.onBackPressed();
            return;
        }
        // Selection starts only with a non-empty list and no action mode open, so a second tap
        // does not restart it.
        if (RecyclerBinActivity.adapter != null && RecyclerBinActivity.adapter.getItemCount() > 0
                && RecyclerBinActivity.actionMode == null) {
            this.activity.onItemLongClick(0);
        }
    }
}
