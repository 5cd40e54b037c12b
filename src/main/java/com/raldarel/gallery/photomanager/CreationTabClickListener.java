/*
 * Click handler for the saved-status toolbar. Kind 0 sends the activity back, and any other kind
 * opens WhatsApp's launch intent or shows a toast when there is none.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.WhatsAppCreationActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

/** Toolbar of the saved statuses: 0 back, 1 opens WhatsApp (when it is installed). */
public final class CreationTabClickListener implements View.OnClickListener {

    public final WhatsAppCreationActivity activity;
    public final int kind;

    public CreationTabClickListener(WhatsAppCreationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.activity.onBackPressed();
            return;
        }
        // getLaunchIntentForPackage returns null when no installed package by that name has a
        // launch activity, which the check below relies on.
        Intent launch = this.activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
        if (launch == null) {
            Glob.showtoast(this.activity, "WhatsApp is not installed");
            return;
        }
        // The static flag in AppOpenManagerAds is raised just before leaving for the other app.
        AppOpenManagerAds.check_ShowingAd = true;
        this.activity.startActivity(launch);
    }
}
