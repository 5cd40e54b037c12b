/*
 * Handles the editor toolbar's two buttons by kind: kind 0 defers to the activity's back handling,
 * and any other kind opens a bottom save dialog whose cancel and confirm views get
 * DialogButtonListener kinds 0 and 1.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.ImageEditorActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

/**
 * Toolbar of the editor: 0 back (the discard question when there are edits to leave), 1 done,
 * which asks whether to save (DialogButtonListener 0 cancel, 1 save).
 */
public final class EditorClickListener implements View.OnClickListener {

    public final ImageEditorActivity activity;
    public final int kind;

    public EditorClickListener(ImageEditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 means back; every other value, not just 1, falls through to the save dialog.
        if (this.kind == 0) {
            this.activity.onBackPressed();
            return;
        }
        Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.dialog_save);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window fills the screen with a transparent background, so only the layout's own
        // views show, placed by the bottom gravity.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        TextView saveButton = dialog.findViewById(R.id.txtDialogConfirm);
        ImageView cancelButton = dialog.findViewById(R.id.tvCopyCancel);
        cancelButton.setOnClickListener(new DialogButtonListener(this.activity, dialog, 0));
        saveButton.setOnClickListener(new DialogButtonListener(this.activity, dialog, 1));
        dialog.show();
        // The ad manager's flag is set once the dialog is showing; the dismiss listener is
        // attached afterwards.
        AppOpenManagerAds.check_ShowingAd = true;
        dialog.setOnDismissListener(new DialogDismissListener(0));
    }
}
