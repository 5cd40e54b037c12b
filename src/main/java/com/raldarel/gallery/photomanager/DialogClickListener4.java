/*
 * Handles clicks in a dialog shown over WhatsappShowImageActivity, with the constructor's int
 * choosing the action. Type 0 closes the dialog and clears the app-open ad flag. Type 1 deletes
 * the image the activity shows, drops it from the activity's list, asks the media store to rescan
 * it, and rebuilds WhatsAppFragment's shared static list from a download folder on external
 * storage. After that it refreshes the pager, raises the global delete flags, shows a toast and
 * leaves the screen. Any other type only closes the dialog.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.WhatsappShowImageActivity;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;

import java.io.File;

public final class DialogClickListener4 implements View.OnClickListener {
    /**
     * Fixed at construction; 0 and 1 have actions, and every other value only dismisses.
     */
    public final int type;

    public final WhatsappShowImageActivity activity;
    public final Dialog dialog;

    public DialogClickListener4(WhatsappShowImageActivity whatsappShowImageActivity, Dialog dialog, int i) {
        this.type = i;
        this.activity = whatsappShowImageActivity;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismiss();
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 1:
                WhatsappShowImageActivity whatsappShowImageActivity = this.activity;
                // The list, media store and static list change only when the file exists and
                // delete returns true.
                if (whatsappShowImageActivity.imageFile.exists() && whatsappShowImageActivity.imageFile.delete()) {
                    whatsappShowImageActivity.mediaList.remove(whatsappShowImageActivity.position);
                    g_AppUtils.refreshMediaStore(whatsappShowImageActivity, whatsappShowImageActivity.imageFile);
                    // Cleared and then refilled from disk, so the fragment's list matches the
                    // folder after the delete instead of being patched by one entry.
                    WhatsAppFragment.mediaList.clear();
                    String state = Environment.getExternalStorageState();
                    // "mounted" is the value of Environment.MEDIA_MOUNTED; when storage is not
                    // mounted the static list stays empty.
                    if (state.equals("mounted")) {
                        String path = Environment.getExternalStorageDirectory().toString();
                        String downloadsDir = Environment.DIRECTORY_DOWNLOADS;
                        String appName = whatsappShowImageActivity.getResources().getString(R.string.app_name);
                        StringBuilder sb = new StringBuilder();
                        sb.append(path);
                        sb.append("/");
                        sb.append(downloadsDir);
                        sb.append("/");
                        sb.append(appName);
                        sb.append("/" + "WDownload" + "/");
                        // For example <root>/Download/<app name>/WDownload/, with <root> from
                        // getExternalStorageDirectory.
                        File file = new File(sb.toString());
                        if (file.isDirectory()) {
                            File[] listFiles2 = file.listFiles();
                            for (int i2 = 0; i2 < listFiles2.length; i2++) {
                                listFiles2[i2].getAbsolutePath();
                                WhatsAppFragment.mediaList.add(new WhatsappModel(listFiles2[i2].getAbsolutePath(), listFiles2[i2].getName(), true));
                            }
                        }
                    }
                }
                // From here on the steps run whether or not the file was deleted.
                WhatsappImagePagerAdapter whatsappPagerAdapter = whatsappShowImageActivity.pagerAdapter;
                whatsappPagerAdapter.notifyDataSetChanged();
                dialog.dismiss();
                Glob.img_delete = true;
                Glob.img_delete_Main = true;
                AppOpenManagerAds.check_ShowingAd = false;
                String res = whatsappShowImageActivity.getResources().getString(R.string.toast_dele_success);
                Glob.showtoast(whatsappShowImageActivity, res);
                whatsappShowImageActivity.onBackPressed();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
