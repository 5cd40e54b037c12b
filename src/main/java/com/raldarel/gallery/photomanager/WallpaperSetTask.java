/*
 * Sets a wallpaper from an image file for a WhatsappShowImageActivity, then dismisses its progress
 * dialog and shows a success toast. The job object supplies the activity as owner and the file as
 * payload. Each branch opens a FileInputStream on the file's absolute path and hands it to the
 * activity's wallpaperManager.
 */
package com.raldarel.gallery.photomanager;

import android.app.WallpaperManager;
import android.os.Build;

import com.raldarel.gallery.photomanager.Activityy.WhatsappShowImageActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Runs one wallpaper job. action 0 and 1 call setStream only below API 24; any
 * other value first refreshes the activity's wallpaperManager and then calls only setStream.
 */
public final class WallpaperSetTask implements Runnable {
    public final int action;
    /**
     * Supplies the activity and the file that every branch reads; it is fixed at construction.
     */
    public final GalleryDialogClickListener job;

    public WallpaperSetTask(GalleryDialogClickListener wallpaperJob, int i) {
        this.action = i;
        this.job = wallpaperJob;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both target.owner and target.payload are cast on use, so they must hold a
        // WhatsappShowImageActivity and a File, or a ClassCastException is thrown.
        int i = this.action;
        GalleryDialogClickListener target = this.job;
        switch (i) {
            case 0:
                try {
                    // From API 24 the stream goes through a helper chosen per target, here the
                    // system wallpaper; earlier levels use plain setStream, which takes no target.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        PlatformHelpers.setSystemWallpaperStream(((WhatsappShowImageActivity) target.owner).wallpaperManager, new FileInputStream(((File) target.payload).getAbsolutePath()));
                    } else {
                        ((WhatsappShowImageActivity) target.owner).wallpaperManager.setStream(new FileInputStream(((File) target.payload).getAbsolutePath()));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A finishing activity gets neither the dialog dismissal nor the toast, so no UI
                // calls reach an activity that is going away.
                if (((WhatsappShowImageActivity) target.owner).isFinishing()) {
                    return;
                }
                WhatsappShowImageActivity.dismissProgressDialog((WhatsappShowImageActivity) target.owner);
                Glob.showtoast(((WhatsappShowImageActivity) target.owner).getApplicationContext(), ((WhatsappShowImageActivity) target.owner).getResources().getString(R.string.toast_walll_set));
                return;
            case 1:
                try {
                    // Same flow as action 0, but from API 24 the lock-screen wallpaper is the
                    // target.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        PlatformHelpers.setLockWallpaperStream(((WhatsappShowImageActivity) target.owner).wallpaperManager, new FileInputStream(((File) target.payload).getAbsolutePath()));
                    } else {
                        ((WhatsappShowImageActivity) target.owner).wallpaperManager.setStream(new FileInputStream(((File) target.payload).getAbsolutePath()));
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if (((WhatsappShowImageActivity) target.owner).isFinishing()) {
                    return;
                }
                WhatsappShowImageActivity.dismissProgressDialog((WhatsappShowImageActivity) target.owner);
                Glob.showtoast(((WhatsappShowImageActivity) target.owner).getApplicationContext(), ((WhatsappShowImageActivity) target.owner).getResources().getString(R.string.toast_walll_set));
                return;
            default:
                WhatsappShowImageActivity whatsappShowImageActivity = (WhatsappShowImageActivity) target.owner;
                // The field is overwritten with a manager fetched using the activity as its
                // Context, so this branch does not depend on an earlier value.
                whatsappShowImageActivity.wallpaperManager = WallpaperManager.getInstance(whatsappShowImageActivity);
                try {
                    ((WhatsappShowImageActivity) target.owner).wallpaperManager.setStream(new FileInputStream(((File) target.payload).getAbsolutePath()));
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
                if (((WhatsappShowImageActivity) target.owner).isFinishing()) {
                    return;
                }
                WhatsappShowImageActivity.dismissProgressDialog((WhatsappShowImageActivity) target.owner);
                Glob.showtoast(((WhatsappShowImageActivity) target.owner).getApplicationContext(), ((WhatsappShowImageActivity) target.owner).getResources().getString(R.string.toast_walll_set));
                return;
        }
    }
}
