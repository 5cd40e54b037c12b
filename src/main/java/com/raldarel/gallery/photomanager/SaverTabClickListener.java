/*
 * Handles the status saver toolbar clicks, chosen by kind. Kind 0 acts as back, and any other kind
 * opens WhatsAppCreationActivity and logs the click.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.WhatsAppCreationActivity;
import com.raldarel.gallery.photomanager.Activityy.WhatsAppSaverActivity;

/** Toolbar of the status saver: 0 back, 1 the saved statuses (WhatsAppCreationActivity). */
public final class SaverTabClickListener implements View.OnClickListener {

    public final WhatsAppSaverActivity activity;
    public final int kind;

    public SaverTabClickListener(WhatsAppSaverActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.activity.onBackPressed();
            // Returning here keeps a back click from also starting the saved screen.
            return;
        }
        // Any kind other than 0 lands here, not just 1.
        this.activity.startActivity(new Intent(this.activity, WhatsAppCreationActivity.class));
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "wpsaver_act_saved_click");
    }
}
