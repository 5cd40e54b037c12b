package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

/**
 * One listener serves two dialog buttons. Action 0 only dismisses. Any other value dismisses, then
 * applies a wallpaper.
 */
public final class WallpaperDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final ImageMenuClickListener holder;

    public WallpaperDialogClickListener(ImageMenuClickListener showImageHolder, Dialog dialog, int i) {
        this.action = i;
        this.holder = showImageHolder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog dialog2 = this.dialog;
        switch (i) {
            case 0:
                dialog2.dismiss();
                return;
            default:
                dialog2.dismiss();
                ImageMenuClickListener showImageHolder = this.holder;
                ShowImageActivity showImageActivity = showImageHolder.hostActivity;
                // The non-cancellable progress dialog is stored on the activity so it can be
                // dismissed later through it.
                showImageActivity.progressDialog = new ProgressDialog(showImageActivity, R.style.MyAlertDialogStyle);
                showImageActivity.progressDialog.setMessage("Please Wait..");
                showImageActivity.progressDialog.setCancelable(false);
                showImageActivity.progressDialog.show();
                int i2 = Glob.wall_paper;
                // Glob.wall_paper values 1, 2 and 3 map to task modes 0, 1 and 2. The 200 ms post
                // lets the progress dialog draw first.
                if (i2 == 1) {
                    new Handler().postDelayed(new WallpaperApplyTask(this, 0), 200L);
                    return;
                } else if (i2 == 2) {
                    new Handler().postDelayed(new WallpaperApplyTask(this, 1), 200L);
                    return;
                } else if (i2 == 3) {
                    new Handler().postDelayed(new WallpaperApplyTask(this, 2), 200L);
                    return;
                } else {
                    // Any other value: close the progress dialog and show a toast instead of
                    // applying.
                    ShowImageActivity.dismissProgress(showImageActivity);
                    Glob.showtoast(showImageActivity, showImageActivity.getResources().getString(R.string.toast_plese_select));
                    return;
                }
        }
    }
}
