/*
 * Handles clicks on dialog buttons in the private image viewer, picking behaviour from the action
 * code fixed at construction. The wallpaper actions load a scaled bitmap of the activity's current
 * file and apply it. They then dismiss the dialog, show a toast and reset the shared ad-showing
 * flag. The delete actions remove the image at the pager's current position from storage, the
 * database, the shared private list and the adapter. Every path ends by dismissing the dialog.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowPrivateImageActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

import java.io.IOException;

/**
 * OnClickListener for dialog buttons of ShowPrivateImageActivity.
 * Action values:
 * 0 = hide keyboard and dismiss
 * 1 = dismiss only
 * 2 = set wallpaper via PlatformHelpers.setSystemWallpaperBitmap
 * 3 = set wallpaper via PlatformHelpers.setLockWallpaperBitmap (API 24+)
 * 4 = set wallpaper via WallpaperManager.setBitmap
 * 5, 7 = dismiss
 * 6, 8 = delete current private image, then dismiss
 */
public final class DialogActionListener implements View.OnClickListener {

    public final int action;
    public final ShowPrivateImageActivity activity;
    public final Dialog dialog;

    public DialogActionListener(ShowPrivateImageActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Hide soft keyboard
                InputMethodManager imm = activity.inputMethodManager;
                // The dialog's own window token is used because the keyboard was opened for the
                // dialog's window, not the activity's.
                android.os.IBinder token = dialog.getWindow().getDecorView().getWindowToken();
                imm.hideSoftInputFromWindow(token, 0);
                g_DialogDismiss.dismissWithCheck(dialog);
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
                Bitmap bitmap = activity.loadScaledBitmap(activity.currentFile.getAbsolutePath());
                // An IOException is only printed; the dialog is still dismissed and the success
                // toast still shows.
                try {
                    PlatformHelpers.setSystemWallpaperBitmap(wallpaperManager, bitmap);
                    // Desired dimensions are half the screen size; for example, a 1080 by 1920
                    // screen gives 540 by 960.
                    wallpaperManager.suggestDesiredDimensions(MainActivity.screenWidth / 2, MainActivity.screenHeight / 2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                Glob.showtoast(activity.getApplicationContext(), activity.getResources().getString(R.string.toast_walll_set));
                // Reset after the wallpaper call so that the app-open ad logic sees no ad as
                // showing.
                AppOpenManagerAds.check_ShowingAd = false;
                break;
            }
            case 3: {
                WallpaperManager wallpaperManager2 = WallpaperManager.getInstance(activity);
                Bitmap bitmap2 = activity.loadScaledBitmap(activity.currentFile.getAbsolutePath());
                try {
                    // Below API 24 no wallpaper is set here, but the dimensions are still
                    // suggested and the success toast still appears.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        PlatformHelpers.setLockWallpaperBitmap(wallpaperManager2, bitmap2);
                    }
                    wallpaperManager2.suggestDesiredDimensions(MainActivity.screenWidth / 2, MainActivity.screenHeight / 2);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                AppOpenManagerAds.check_ShowingAd = false;
                dialog.dismiss();
                Glob.showtoast(activity.getApplicationContext(), activity.getResources().getString(R.string.toast_walll_set));
                break;
            }
            case 4: {
                Bitmap bitmap3 = activity.loadScaledBitmap(activity.currentFile.getAbsolutePath());
                WallpaperManager wallpaperManager3 = WallpaperManager.getInstance(activity);
                try {
                    wallpaperManager3.setBitmap(bitmap3);
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
                AppOpenManagerAds.check_ShowingAd = false;
                dialog.dismiss();
                Glob.showtoast(activity.getApplicationContext(), activity.getResources().getString(R.string.toast_walll_set));
                break;
            }
            case 5:
            case 6:
            case 7:
            case 8: {
                // Actions 5 and 7 fall through to dismissal only; 6 and 8 delete first.
                if (action == 6 || action == 8) {
                    try {
                        // The pager's current item is stored in activity.currentPosition, and the
                        // following steps read it from there.
                        int i = activity.currentPosition = activity.binding.viewPager.getCurrentItem();
                        ShowPrivateImageActivity activity2 = activity.activity;
                        try {
                            // The delete step uses the activity's own activity field as its
                            // context; the database and list updates run only if the file deletion
                            // returns true.
                            if (g_AppUtils.deletePrivateFile(activity2, g_Constants.PRIVATE_IMAGE_LIST.get(i))) {
                                // The media id must be read before the list entry is removed;
                                // reversed, it would name the next image or go out of range.
                                activity.dbHelper.removeFromPrivate(g_Constants.PRIVATE_IMAGE_LIST.get(activity.currentPosition).getMediaId());
                                g_Constants.PRIVATE_IMAGE_LIST.remove(activity.currentPosition);
                                activity.imageAdapter.refresh();
                                Glob.showtoast(activity2, activity.getResources().getString(R.string.toast_dele_success));
                                // With one image left at index 0, removing it empties the list and
                                // the activity finishes instead of showing an empty pager.
                                if (g_Constants.PRIVATE_IMAGE_LIST.size() <= 0) {
                                    activity.finish();
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                g_DialogDismiss.dismissWithCheck(dialog);
                break;
            }
            default:
                g_DialogDismiss.dismissWithCheck(dialog);
                break;
        }
    }
}
