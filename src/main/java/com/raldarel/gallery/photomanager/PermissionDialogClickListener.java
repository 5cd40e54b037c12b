package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicatePreviewActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

/**
 * Buttons of the duplicate preview's SD card question: 0 asks the system for the card's root
 * folder (the document-tree picker, request 432), 1 closes the question.
 */
public final class PermissionDialogClickListener implements View.OnClickListener {

    public final g_DuplicatePreviewActivity activity;
    public final Dialog dialog;
    public final int kind;

    public PermissionDialogClickListener(g_DuplicatePreviewActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed first for every kind, so kind 1 does nothing beyond closing the question.
        this.dialog.dismiss();
        if (this.kind == 0) {
            // AppOpenManagerAds.check_ShowingAd is set before the picker opens, while the app goes
            // to the background.
            AppOpenManagerAds.check_ShowingAd = true;
            // The picked tree comes back to the activity's onActivityResult under this request
            // code.
            this.activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),
                    g_DuplicatePreviewActivity.REQUEST_CODE_OPEN_DOCUMENT_TREE);
        }
    }
}
