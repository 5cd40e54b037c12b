/*
 * Sets the file shown by the host ShowImageActivity as wallpaper, reaching the activity through
 * the dialog listener and its image menu listener. On API 24 and above, mode 0 targets the system
 * wallpaper and mode 1 the lock screen. Any other mode first fetches a WallpaperManager for the
 * activity and then sets the stream. On every path, I/O failures are only logged; unless the
 * activity is finishing, the progress indicator is dismissed and the same toast is shown.
 */
package com.raldarel.gallery.photomanager;

import android.app.WallpaperManager;
import android.os.Build;

import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.io.FileInputStream;
import java.io.IOException;

public final class WallpaperApplyTask implements Runnable {
    public final WallpaperDialogClickListener holder;
    public final int mode;

    public WallpaperApplyTask(WallpaperDialogClickListener holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                try {
                    // Modes 0 and 1 use the activity's stored wallpaperManager, so it must already
                    // be set before the task runs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        PlatformHelpers.setSystemWallpaperStream(this.holder.holder.hostActivity.wallpaperManager, new FileInputStream(this.holder.holder.hostActivity.currentFile.getAbsolutePath()));
                    } else {
                        this.holder.holder.hostActivity.wallpaperManager.setStream(new FileInputStream(this.holder.holder.hostActivity.currentFile.getAbsolutePath()));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The finishing check keeps UI work off a closing activity. The success toast
                // still appears after a failed set, because the IOException is only logged.
                if (!this.holder.holder.hostActivity.isFinishing()) {
                    ImageMenuClickListener imageHolder = this.holder.holder;
                    ShowImageActivity.dismissProgress(imageHolder.hostActivity);
                    Glob.showtoast(this.holder.holder.hostActivity, this.holder.holder.hostActivity.getResources().getString(R.string.toast_walll_set));
                }
                break;

            case 1:
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        PlatformHelpers.setLockWallpaperStream(this.holder.holder.hostActivity.wallpaperManager, new FileInputStream(this.holder.holder.hostActivity.currentFile.getAbsolutePath()));
                    } else {
                        // Below API 24 there is no lock-screen target, so this makes the same call
                        // as mode 0 does at that level.
                        this.holder.holder.hostActivity.wallpaperManager.setStream(new FileInputStream(this.holder.holder.hostActivity.currentFile.getAbsolutePath()));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


                if (!this.holder.holder.hostActivity.isFinishing()) {
                    ImageMenuClickListener imageHolder = this.holder.holder;
                    ShowImageActivity.dismissProgress(imageHolder.hostActivity);
                    Glob.showtoast(this.holder.holder.hostActivity, this.holder.holder.hostActivity.getResources().getString(R.string.toast_walll_set));
                }
                break;
            default:
                ImageMenuClickListener imageHolder = this.holder.holder;
                // Overwrites the activity's stored manager, so later runs in mode 0 or 1 reuse
                // this instance.
                imageHolder.hostActivity.wallpaperManager = WallpaperManager.getInstance(imageHolder.hostActivity);

                try {
                    imageHolder.hostActivity.wallpaperManager.setStream(new FileInputStream(imageHolder.hostActivity.currentFile.getAbsolutePath()));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (!imageHolder.hostActivity.isFinishing()) {
                    ShowImageActivity activity = imageHolder.hostActivity;
                    ShowImageActivity.dismissProgress(activity);
                    Glob.showtoast(activity, activity.getResources().getString(R.string.toast_walll_set));
                }
        }
    }
}
