/*
 * Handles clicks in the album screen's dialogs and picks its action from mode. Modes 0 and 2 only
 * close the dialog they were given. Mode 1 and any other value close it too, post an ActivityTask
 * (kind 17 or 18) to run 100 ms later, and open a new-album dialog whose name field takes focus
 * with the keyboard up. That dialog's cancel and confirm buttons get their own listeners, and its
 * dismiss listener is a DialogDismissListener2 of the matching kind.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

public final class AlbumHolder implements View.OnClickListener {
    /**
     * Set once from the constructor's third argument; only 0, 1 and 2 have branches of their own,
     * and every other value falls to the default branch.
     */
    public final int mode;
    public final FolderImageItemActivity activity;
    /**
     * The dialog this button belongs to; every branch dismisses it before doing anything else.
     */
    public final Dialog dialog;

    public AlbumHolder(FolderImageItemActivity folderImageItemActivity, Dialog dialog, int i) {
        this.mode = i;
        this.activity = folderImageItemActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FolderImageItemActivity folderImageItemActivity = this.activity;
        switch (this.mode) {
            case 0:
                g_DialogDismiss.dismissWithCheck(this.dialog);
                return;
            // The two dialog-opening branches differ only in the kind numbers they pass: 17 or 18
            // to ActivityTask, 2 or 3 to ClickAction, and 0 or 1 to GalleryDialogClickListener and
            // DialogDismissListener2. A change to one branch must be copied to the other.
            case 1: {
                g_DialogDismiss.dismissWithCheck(this.dialog);
                new Handler().postDelayed(new ActivityTask(this, 17), 100);
                Dialog dialog = new Dialog(folderImageItemActivity.activity);
                // Wrap-content size and a transparent background let the layout's own shape show
                // as the dialog.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_create_new);
                EditText editText = (EditText) dialog.findViewById(R.id.txtNewAlbum);
                // The keyboard is asked for both through the window's soft-input mode and through
                // the input method manager; the focus request that follows puts typed text into
                // the name field.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                ((InputMethodManager) folderImageItemActivity.getSystemService("input_method")).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                editText.requestFocus();
                dialog.findViewById(R.id.tvCopyCancel).setOnClickListener(new ClickAction(2, this, dialog));
                dialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new GalleryDialogClickListener(this, editText, dialog, 0));
                dialog.show();
                // Set after show, while the new dialog is up; the dismiss listener registered next
                // receives this handler and kind 0.
                AppOpenManagerAds.check_ShowingAd = true;
                dialog.setOnDismissListener(new DialogDismissListener2(this, 0));
                return;
            }
            case 2:
                g_DialogDismiss.dismissWithCheck(this.dialog);
                return;
            default: {
                g_DialogDismiss.dismissWithCheck(this.dialog);
                new Handler().postDelayed(new ActivityTask(this, 18), 100);
                Dialog dialog_createnew = new Dialog(folderImageItemActivity.activity);
                dialog_createnew.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog_createnew.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog_createnew.setContentView(R.layout.dialog_create_new);
                EditText editText = (EditText) dialog_createnew.findViewById(R.id.txtNewAlbum);
                dialog_createnew.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                ((InputMethodManager) folderImageItemActivity.getSystemService("input_method")).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                editText.requestFocus();
                dialog_createnew.findViewById(R.id.tvCopyCancel).setOnClickListener(new ClickAction(3, this, dialog_createnew));
                dialog_createnew.findViewById(R.id.txtDialogConfirm).setOnClickListener(new GalleryDialogClickListener(this, editText, dialog_createnew, 1));
                dialog_createnew.show();
                AppOpenManagerAds.check_ShowingAd = true;
                dialog_createnew.setOnDismissListener(new DialogDismissListener2(this, 1));
            }
        }
    }
}
