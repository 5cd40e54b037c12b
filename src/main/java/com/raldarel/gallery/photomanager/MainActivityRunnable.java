/*
 * Runs one deferred step for a MainActivity, chosen by type. Type 4 only clears
 * AppOpenManagerAds.check_ShowingAd, while types 0, 1, 3 and 5 set up the view pager tabs and call
 * MainActivity.openCopyDatabaseStep. Type 2 and any type outside 0 to 5 do the same. Then, if
 * SplashActivityNew.isActive is set, they count the launch in the activity's preferences and
 * either show the rating dialog or call checkForAppUpdate. That branch reads and writes static
 * flags in SplashActivityNew and Glob as well as fields of the activity.
 */
package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.SplashActivityNew;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.RatingDialog1;

public final class MainActivityRunnable implements Runnable {
    public final MainActivity activity;
    /**
     * Selects the action in run; values outside 0 to 5 fall through to the code after the switch.
     */
    public final int type;

    public MainActivityRunnable(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                this.activity.setupTabs(this.activity.viewPager);
                MainActivity.openCopyDatabaseStep();
                return;
            }
            case 1: {
                this.activity.setupTabs(this.activity.viewPager);
                MainActivity.openCopyDatabaseStep();
                return;
            }
            case 2: {
                this.activity.setupTabs(this.activity.viewPager);
                MainActivity.openCopyDatabaseStep();
                if (SplashActivityNew.isActive) {
                    // Cleared first so the launch is counted once each time the flag is raised,
                    // even if this runs again.
                    SplashActivityNew.isActive = false;
                    // Once sec_time_flag is set, the launch counter stops and the rating branch can
                    // no longer be taken.
                    if (!this.activity.sec_time_flag) {
                        // The new count is stored under sec_time; for example, a stored 1 becomes
                        // 2 here, which meets the check below.
                        this.activity.sec_time = this.activity.sec_time + 1;
                        this.activity.ratePrefsEditor.putInt("sec_time", this.activity.sec_time);
                        this.activity.ratePrefsEditor.apply();
                    }
                    // Only the run that brings the count to exactly 2 records sec_time_b; other
                    // counts go straight to checkForAppUpdate.
                    if (this.activity.sec_time == 2 && !this.activity.sec_time_flag) {
                        this.activity.ratePrefsEditor.putBoolean("sec_time_b", true);
                        this.activity.ratePrefsEditor.apply();
                        if (!this.activity.secondPrefs.getBoolean("ratefirsttime_vp", false)) {
                            // Glob.rating_val is set before the dialog is shown, so within the
                            // process the dialog appears at most once and later passes call
                            // checkForAppUpdate.
                            if (!Glob.rating_val) {
                                Glob.rating_val = true;
                                RatingDialog1.RatedialogShow(this.activity);
                            } else {
                                this.activity.checkForAppUpdate();
                            }
                        } else {
                            this.activity.checkForAppUpdate();
                        }
                    } else {
                        this.activity.checkForAppUpdate();
                    }
                }
                return;
            }
            case 3: {
                this.activity.setupTabs(this.activity.viewPager);
                MainActivity.openCopyDatabaseStep();
                return;
            }
            case 4: {
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            }
            case 5: {
                this.activity.setupTabs(this.activity.viewPager);
                MainActivity.openCopyDatabaseStep();
                return;
            }
        }
        // Same steps as type 2, reached for any type outside 0 to 5.
        this.activity.setupTabs(this.activity.viewPager);
        MainActivity.openCopyDatabaseStep();
        if (SplashActivityNew.isActive) {
            SplashActivityNew.isActive = false;
            if (!this.activity.sec_time_flag) {
                this.activity.sec_time = this.activity.sec_time + 1;
                this.activity.ratePrefsEditor.putInt("sec_time", this.activity.sec_time);
                this.activity.ratePrefsEditor.apply();
            }
            if (this.activity.sec_time == 2 && !this.activity.sec_time_flag) {
                this.activity.ratePrefsEditor.putBoolean("sec_time_b", true);
                this.activity.ratePrefsEditor.apply();
                if (!this.activity.secondPrefs.getBoolean("ratefirsttime_vp", false)) {
                    if (!Glob.rating_val) {
                        Glob.rating_val = true;
                        RatingDialog1.RatedialogShow(this.activity);
                    } else {
                        this.activity.checkForAppUpdate();
                    }
                } else {
                    this.activity.checkForAppUpdate();
                }
            } else {
                this.activity.checkForAppUpdate();
            }
        }
    }
}
