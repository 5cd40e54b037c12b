/*
 * Sends every button and dialog tap of the main screen to MainActivity. A single listener class
 * serves them all: each instance holds the activity and a kind number, and onClick switches on
 * that number. Most kinds call one MainActivity method or dismiss the dialog the button sits in.
 * The rest also set shared flags, such as Glob.camera_click, Glob.dialogOpennnn and
 * AppOpenManagerAds.check_ShowingAd, before starting another screen. A kind with no case does
 * nothing.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.Feddback_Activity;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

/**
 * The main screen's buttons; kind picks the one:
 * 1 cleaner, 2 WhatsApp status, 3 private folder, 4 favourites, 5 camera, 6 overflow menu;
 * exit sheets: 7 tap to exit, 8/15/18/19/20 the 1st to 5th star, 21 rate now, 0 and 22 close,
 * 23 exit; 9 the feedback thanks OK; storage dialogs: 10 and 12 close, 11 allow, 13 open settings;
 * WhatsApp dialogs: 14 give folder access, 16 install, 17 no.
 */
public final class MainClickListener implements View.OnClickListener {
    /** The WhatsApp statuses folder, asked for through the document tree picker (API 30+). */
    public static final String STATUS_DOCUMENT_ID = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Stores the chosen count on the activity and redraws the stars; the rate-now button later
     * reads selectedStars to choose where to send the user.
     */
    private void rate(int stars) {
        activity.selectedStars = stars;
        activity.updateRatingStars(stars);
    }

    @Override
    public void onClick(View view) {
        MainActivity a = activity;
        switch (kind) {
            case 1:
                a.openScanner();
                return;
            case 2:
                a.openWhatsAppStatus();
                return;
            case 3:
                a.openPrivateFolder();
                return;
            case 4:
                a.openFavourites();
                return;
            case 5:
                // The tabs reload on return (MainActivity.onResume) to show the new photo.
                Glob.camera_click = true;
                // Set here before each launch of an outside screen: camera, settings and folder
                // picker.
                AppOpenManagerAds.check_ShowingAd = true;
                try {
                    // startActivity throws when no app handles the camera intent, and the catch
                    // keeps that tap from crashing the screen.
                    a.startActivity(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 6:
                a.showMenu(view);
                return;
            case 7:
                // The dialog is dismissed before finishAffinity, which finishes this activity and
                // those below it in the task.
                a.exitAdDialog.dismiss();
                a.finishAffinity();
                return;
            case 8:
                rate(1);
                return;
            case 15:
                rate(2);
                return;
            case 18:
                rate(3);
                return;
            case 19:
                rate(4);
                return;
            case 20:
                rate(5);
                return;
            case 21:
                a.exitRateDialog.dismiss();
                // Four or five stars go to the store page, fewer to the feedback screen.
                if (a.selectedStars >= 4) {
                    a.openLink(a, "https://play.google.com/store/apps/details?id=" + a.getPackageName());
                } else {
                    // Example: with 3 stars selected the feedback screen opens; with 4 the store
                    // page opens.
                    a.startActivity(new Intent(a, Feddback_Activity.class));
                }
                return;
            case 0:
            case 22:
                a.exitRateDialog.dismiss();
                return;
            case 23:
                a.exitRateDialog.dismiss();
                a.finishAffinity();
                return;
            case 9:
                a.feedbackDialog.dismiss();
                return;
            case 10:
                a.allowPermissionDialog.dismiss();
                return;
            case 11:
                a.allowPermissionDialog.dismiss();
                a.requestStoragePermission();
                return;
            case 12:
                a.settingPermissionDialog.dismiss();
                return;
            case 13: {
                a.settingPermissionDialog.dismiss();
                AppOpenManagerAds.check_ShowingAd = true;
                Intent intent;
                // From Android 11 (R) the all-files access screen opens; older versions get the
                // app's details page instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                } else {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                }
                // Both settings actions take this package: uri, so the screen opens on this app.
                intent.setData(Uri.parse("package:" + a.getPackageName()));
                // On return, onResume checks the access again.
                a.needsPermissionCheck = true;
                // The result comes back as request 1001 (MainActivityCallback kind 2).
                a.permissionLauncher.launch(intent);
                return;
            }
            case 14: {
                a.wppPermissionDialog.dismiss();
                AppOpenManagerAds.check_ShowingAd = true;
                // The picker starts at the statuses folder, whose document uri is built from the
                // external storage provider and STATUS_DOCUMENT_ID. The chosen tree comes back to
                // onActivityResult under request code 12200.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                        DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", STATUS_DOCUMENT_ID));
                a.startActivityForResult(intent, 12200);
                return;
            }
            case 16:
                a.wppInstallDialog.dismiss();
                // The install and no buttons both reset Glob.dialogOpennnn to false as they close
                // this dialog.
                Glob.dialogOpennnn = false;
                a.openLink(a, "https://play.google.com/store/apps/details?id=com.whatsapp");
                return;
            case 17:
                a.wppInstallDialog.dismiss();
                Glob.dialogOpennnn = false;
                return;
            default:
        }
    }
}
