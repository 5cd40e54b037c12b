/*
 * Handles every button and dialog tap on the open-with image screen. The action code fixed at
 * construction decides what happens to the activity's currentFile or its permission dialogs. Codes
 * 0 and 8 open the image editor, 5 and 9 share the file, and 6 and 10 print it. Code 7 and all
 * other codes not listed show the delete confirmation. Codes 1 to 4 handle the permission dialogs
 * and back navigation. All the state involved lives on the activity, which the listener reads and
 * updates.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.raldarel.gallery.photomanager.Activityy.ImageEditorActivity;
import com.raldarel.gallery.photomanager.Activityy.OpenwithIntentActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.crop.CropActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import java.util.ArrayList;

public final class OpenWithClickListener implements View.OnClickListener {
    public final OpenwithIntentActivity activity;
    /**
     * Selects the case in onClick; it never changes after construction.
     */
    public final int action;

    public OpenWithClickListener(OpenwithIntentActivity openwithIntentActivity, int i) {
        this.action = i;
        this.activity = openwithIntentActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        OpenwithIntentActivity openwithIntentActivity = this.activity;
        switch (i) {
            case 0: {
                // currentFile must be non-null here, since exists() is called on it directly. A
                // missing file skips the editor, but the click is still logged.
                if (openwithIntentActivity.currentFile.exists()) {
                    // decodeBitmap runs on the activity before the editor starts. The editor
                    // receives the absolute path under the g_Constants.INT_imgPath extra.
                    openwithIntentActivity.decodeBitmap(openwithIntentActivity.currentFile.getAbsolutePath());
                    Intent intent = new Intent(openwithIntentActivity, ImageEditorActivity.class);
                    int i2 = CropActivity.INITIAL_MODE;
                    intent.putExtra(g_Constants.INT_imgPath, openwithIntentActivity.currentFile.getAbsolutePath());
                    openwithIntentActivity.startActivity(intent);
                }
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Openwith_act_Edit_Click");
                return;
            }
            case 1:
                // Dismisses the prompt first, then asks for storage permission only when the
                // activity reports it missing. A tap after the permission is granted does nothing
                // more.
                openwithIntentActivity.allowPermissionDialog.dismiss();
                if (!openwithIntentActivity.hasStoragePermission()) {
                    openwithIntentActivity.requestStoragePermission();
                }
                return;
            case 2:
                openwithIntentActivity.settingPermissionDialog.cancel();
                // finishAffinity closes this activity together with the ones below it in the same
                // task.
                openwithIntentActivity.finishAffinity();
                return;
            case 3: {
                openwithIntentActivity.settingPermissionDialog.cancel();
                boolean hasPermission = false;
                // On API 33 and up, storage access means all-files access; below that, both READ_
                // and WRITE_EXTERNAL_STORAGE must be granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    hasPermission = Environment.isExternalStorageManager();
                } else {
                    int readResult = ColorUtils.checkSelfPermission(openwithIntentActivity, "android.permission.READ_EXTERNAL_STORAGE");
                    int writeResult = ColorUtils.checkSelfPermission(openwithIntentActivity, "android.permission.WRITE_EXTERNAL_STORAGE");
                    if (readResult == PackageManager.PERMISSION_GRANTED && writeResult == PackageManager.PERMISSION_GRANTED) {
                        hasPermission = true;
                    }
                }
                // Without storage access, open the all-files access settings; otherwise the notification settings.
                if (!hasPermission) {
                    AppOpenManagerAds.check_ShowingAd = true;
                    // Request code 1001 tags the return from settings. If the all-files settings
                    // screen cannot be started, the app details screen opens with the same code.
                    try {
                        openwithIntentActivity.startActivityForResult(new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION").setData(Uri.fromParts("package", openwithIntentActivity.getPackageName(), (String) null)), 1001);
                    } catch (Exception e) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:" + openwithIntentActivity.getPackageName()));
                        intent.setData(Uri.fromParts("package", openwithIntentActivity.getPackageName(), (String) null));
                        openwithIntentActivity.startActivityForResult(intent, 1001);
                    }
                } else {
                    // Marks the activity for a reload before it leaves for notification settings;
                    // the package name is sent under two extra keys.
                    openwithIntentActivity.needsReload = true;
                    AppOpenManagerAds.check_ShowingAd = true;
                    Intent intent2 = new Intent();
                    intent2.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent2.putExtra("app_package", openwithIntentActivity.getPackageName());
                    intent2.putExtra("android.provider.extra.APP_PACKAGE", openwithIntentActivity.getPackageName());
                    openwithIntentActivity.startActivity(intent2);
                }
                return;
            }
            case 4:
                openwithIntentActivity.onBackPressed();
                return;
            case 5: {
                ArrayList arrayList = new ArrayList();
                if (openwithIntentActivity.currentFile.exists()) {
                    try {
                        // The content Uri uses the authority packageName + ".provider", so a
                        // package named x.y gives x.y.provider. If getUriForFile throws, for
                        // example when the file lies outside the provider's configured paths, a
                        // plain file Uri is shared instead.
                        arrayList.add(FileProvider.getUriForFile(openwithIntentActivity, openwithIntentActivity.currentFile, openwithIntentActivity.getPackageName() + ".provider"));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        arrayList.add(Uri.fromFile(openwithIntentActivity.currentFile));
                    }
                    // Nothing is shared when the file no longer exists, but the share click is
                    // still logged.
                    g_AppUtils.shareMultipleFile(openwithIntentActivity, arrayList);
                }
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Openwith_act_share_Click");
                return;
            }
            case 6: {
                if (openwithIntentActivity.currentFile != null) {
                    ImagePrinter imagePrinter = new ImagePrinter(openwithIntentActivity);
                    imagePrinter.scaleMode = 1;
                    // The job name is the file name with its last extension removed by the regex:
                    // IMG_01.jpg becomes IMG_01, a.b.png becomes a.b, and a name with no dot is
                    // kept whole. BitmapFactory.decodeFile returns null when the file cannot be
                    // decoded.
                    imagePrinter.printBitmap(openwithIntentActivity.currentFile.getName().replaceFirst("[.][^.]+$", ""), BitmapFactory.decodeFile(openwithIntentActivity.currentFile.getAbsolutePath()));
                }
                return;
            }
            case 7: {
                if (openwithIntentActivity.currentFile != null) {
                    // The delete row bounces before the confirmation dialog opens.
                    openwithIntentActivity.findViewById(R.id.llDelete).startAnimation(AnimationUtils.loadAnimation(openwithIntentActivity.getApplicationContext(), R.anim.bounce));
                    Dialog dialog = new Dialog(openwithIntentActivity);
                    // initDialogWindow receives a transparent color, the dialog's window, the
                    // dialog and the dialog_delete layout. applyDialogSize then stretches the
                    // window to MATCH_PARENT in both directions, and the returned layout params
                    // get the Exi_diolog_theme1 window animations.
                    AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.dialog_delete), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, dialog).windowAnimations = R.style.Exi_diolog_theme1;
                    // The close icon gets DialogClickListener5 with code 0 and the confirm text
                    // gets code 1; each holds this listener and the dialog.
                    TextView textView = (TextView) dialog.findViewById(R.id.txtDialogConfirm);
                    ((ImageView) dialog.findViewById(R.id.img_close_delete)).setOnClickListener(new DialogClickListener5(this, dialog, 0));
                    textView.setOnClickListener(new DialogClickListener5(this, dialog, 1));
                    dialog.show();
                    AppOpenManagerAds.check_ShowingAd = true;
                    // The dismiss listener is attached after show() and carries code 11 here,
                    // while the default branch passes 12. Apart from that, the two branches run
                    // the same steps.
                    dialog.setOnDismissListener(new DialogDismissListener2(this, 11));
                }
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Openwith_act_delete_Click");
                return;
            }
            case 8: {
                // Same steps as code 0: decode the file, open the editor with its path and log the
                // edit click.
                if (openwithIntentActivity.currentFile.exists()) {
                    openwithIntentActivity.decodeBitmap(openwithIntentActivity.currentFile.getAbsolutePath());
                    Intent intent3 = new Intent(openwithIntentActivity, ImageEditorActivity.class);
                    int i3 = CropActivity.INITIAL_MODE;
                    intent3.putExtra(g_Constants.INT_imgPath, openwithIntentActivity.currentFile.getAbsolutePath());
                    openwithIntentActivity.startActivity(intent3);
                }
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Openwith_act_Edit_Click");
                return;
            }
            case 9: {
                ArrayList arrayList2 = new ArrayList();
                if (openwithIntentActivity.currentFile.exists()) {
                    try {
                        // Same share path as code 5, including the fallback to a file Uri.
                        arrayList2.add(FileProvider.getUriForFile(openwithIntentActivity, openwithIntentActivity.currentFile, openwithIntentActivity.getPackageName() + ".provider"));
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        arrayList2.add(Uri.fromFile(openwithIntentActivity.currentFile));
                    }
                    g_AppUtils.shareMultipleFile(openwithIntentActivity, arrayList2);
                }
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Openwith_act_share_Click");
                return;
            }
            case 10: {
                if (openwithIntentActivity.currentFile != null) {
                    ImagePrinter imagePrinter2 = new ImagePrinter(openwithIntentActivity);
                    imagePrinter2.scaleMode = 1;
                    // Same print steps as code 6, using the file name without its extension as the
                    // job name.
                    imagePrinter2.printBitmap(openwithIntentActivity.currentFile.getName().replaceFirst("[.][^.]+$", ""), BitmapFactory.decodeFile(openwithIntentActivity.currentFile.getAbsolutePath()));
                }
                return;
            }
            // Any code not listed above, including 11, opens the delete dialog through
            // DialogClickListener5.
            default: {
                // Nothing is shown when currentFile is null, but the delete click is still logged.
                if (openwithIntentActivity.currentFile != null) {
                    openwithIntentActivity.findViewById(R.id.llDelete).startAnimation(AnimationUtils.loadAnimation(openwithIntentActivity.getApplicationContext(), R.anim.bounce));
                    Dialog dialog2 = new Dialog(openwithIntentActivity);
                    AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, dialog2.getWindow(), dialog2, R.layout.dialog_delete), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, dialog2).windowAnimations = R.style.Exi_diolog_theme1;
                    TextView textView2 = (TextView) dialog2.findViewById(R.id.txtDialogConfirm);
                    ((ImageView) dialog2.findViewById(R.id.img_close_delete)).setOnClickListener(new DialogClickListener5(this, dialog2, 0));
                    textView2.setOnClickListener(new DialogClickListener5(this, dialog2, 1));
                    dialog2.show();
                    AppOpenManagerAds.check_ShowingAd = true;
                    dialog2.setOnDismissListener(new DialogDismissListener2(this, 12));
                }
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Openwith_act_delete_Click");
                return;
            }
        }
    }
}
