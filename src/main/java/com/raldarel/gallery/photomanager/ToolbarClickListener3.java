/*
 * Routes one toolbar press of the status viewer to the action chosen when the listener was built.
 * Two kinds hand the click straight to the activity. Every other kind shares the item at the
 * activity's current position through the app's share helper, then logs an analytics event.
 */
package com.raldarel.gallery.photomanager;

import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.raldarel.gallery.photomanager.Activityy.WhatsappShowImageActivity;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;

import java.util.ArrayList;

/** Toolbar of the WhatsApp viewer: 0 delete, 1 save to WDownload, 2 share the status on screen. */
public final class ToolbarClickListener3 implements View.OnClickListener {

    public final WhatsappShowImageActivity activity;
    /**
     * Fixed at construction; any value besides 0 and 1 takes the share branch, not only 2.
     */
    public final int kind;

    public ToolbarClickListener3(WhatsappShowImageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.clickDelete(view);
                return;
            case 1:
                this.activity.clickDownload(view);
                return;
            default:
                ArrayList uris = new ArrayList();
                // A status in the picked folder (API 30+) is shared as its own document uri.
                String path = ((WhatsappModel) this.activity.mediaList.get(this.activity.position)).getPath();
                // A path that is not a content uri is shared through the app's FileProvider, whose
                // authority is the package name plus ".provider". The file handed over is the
                // activity's imageFile.
                uris.add(path.startsWith("content://") ? Uri.parse(path)
                        : FileProvider.getUriForFile(this.activity, this.activity.imageFile, this.activity.getPackageName() + ".provider"));
                g_AppUtils.shareMultipleFile(this.activity, uris);
                AppOpenManagerAds.check_ShowingAd = true;
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "wpshowimg_act_share_click");
                return;
        }
    }
}
