/*
 * Settings screen for the gallery: it checks and binds its layout, shows the app version and
 * vibrate switch, and opens dialogs or other screens for language, PIN, theme, grid columns,
 * feedback, privacy, rating and sharing. onCreate must finish binding before any handler runs,
 * since the handlers reach views through binding. Theme, grid column count, vibrate and PIN state
 * are read from and written to shared preferences, which other screens share. Around each dialog
 * or outside screen it opens, the code sets AppOpenManagerAds.check_ShowingAd to true, and
 * onResume resets it to false each time the screen comes back.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.ChangePassActivity;
import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.SetLockSuperPinActivity;
import com.raldarel.gallery.photomanager.ActivityClickListener;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.ColumnChoiceListener;
import com.raldarel.gallery.photomanager.DismissListener2;
import com.raldarel.gallery.photomanager.GridColumnDialogBinding;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.SettingBinding;
import com.raldarel.gallery.photomanager.SettingColumnClickListener;
import com.raldarel.gallery.photomanager.ShowPrivateImageBinding;
import com.raldarel.gallery.photomanager.ThemeChoiceListener;
import com.raldarel.gallery.photomanager.TimeLineFragment;
import com.raldarel.gallery.photomanager.VibrateSwitchListener;
import com.raldarel.gallery.photomanager.ViewFinder;
import com.raldarel.gallery.photomanager.WindowUtils2;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

import java.util.Timer;

public class SettingActivity extends BaseActivity {
    /**
     * Self-reference handed to preference helpers, dialogs and intents wherever a Context is
     * needed.
     */
    public final SettingActivity activity = this;
    public SettingBinding binding;
    /**
     * Holds the feedback thank-you dialog built in onResume; the theme and column dialogs use
     * local variables instead.
     */
    public Dialog dialog;

    /**
     * Column count shown as selected in the column dialog; it starts at 3 and only
     * rel_display_column updates it here.
     */
    public int gridColumn = 3;
    /**
     * When set, the next back press clears it and hides the timeline bar before leaving.
     */
    public boolean backAdPending = false;
    public Timer timer;

    @Override
    public void onBackPressed() {
        // The analytics event is logged on every back press, before the flag check.
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"setting_act_onBack");
        if (backAdPending) {
            backAdPending = false;
            // TimeLineFragment.instance is a shared static reference that may be null when no
            // timeline fragment exists, so it is checked first.
            TimeLineFragment fragment = TimeLineFragment.instance;
            if (fragment!=null){
                fragment.hideBar();
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Re-applies the saved theme before recreate(), so the rebuilt activity keeps the user's
        // choice rather than the new system setting.
        Glob.applySavedTheme(this, Glob.savedTheme);
        recreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before the layout is inflated so the views pick up the chosen
        // theme's attributes.
        Glob.applySavedTheme(this, Glob.savedTheme);

        Glob.update_lang(activity);

        // Inflated with a null parent, so the root's own layout params are used once
        // setContentView attaches it.
        View rootView = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // Every view of the layout must be present; the first missing one is reported
        int id;
        missingId:
        {
            id = R.id.img_back;
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (backButton == null) break missingId;
            id = R.id.img_bin;
            if ((ImageView) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.img_column;
            if ((ImageView) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.img_feedback;
            if ((ImageView) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.img_lang;
            if ((ImageView) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.img_mode;
            if ((ImageView) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.img_pin;
            if ((ImageView) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.img_policy;
            if ((ImageView) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.img_rate;
            if ((ImageView) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.img_share;
            if ((ImageView) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.img_vibrate;
            if ((ImageView) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.lin_version;
            if ((LinearLayout) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.rate_us;
            if ((RelativeLayout) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.rel_bin;
            RelativeLayout binLayout = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (binLayout == null) break missingId;
            id = R.id.rel_change_pin;
            if ((RelativeLayout) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.rel_chnage_theme;
            if ((RelativeLayout) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.rel_display_column;
            if ((RelativeLayout) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.rel_feedback;
            if ((RelativeLayout) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.rel_lang;
            if ((RelativeLayout) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.rel_policy;
            if ((RelativeLayout) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.rel_second;
            if ((RelativeLayout) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.rel_share_app;
            if ((RelativeLayout) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.rel_toolbar;
            if ((RelativeLayout) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.rel_top;
            if ((RelativeLayout) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.scroll;
            if ((ScrollView) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.switchVibrate;
            Switch switchVibrate = (Switch) ViewFinder.findChildViewById(id, rootView);
            if (switchVibrate == null) break missingId;
            id = R.id.tvTooltitle;
            if ((TextView) ViewFinder.findChildViewById(id, rootView) == null) break missingId;
            id = R.id.txt_version;
            TextView versionText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (versionText == null) break missingId;
            id = R.id.txt_version_lang;
            if ((TextView) ViewFinder.findChildViewById(id, rootView) == null) break missingId;

            // The layout's root must be a LinearLayout, or this cast throws.
            LinearLayout rootLayout = (LinearLayout) rootView;
            // SettingBinding keeps just the back icon, bin row, vibrate switch and version text
            // that later code uses.
            binding = new SettingBinding(rootLayout, backButton, binLayout, switchVibrate, versionText);
            setContentView(rootLayout);
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"setting_act_onCreat");

            // ActivityClickListener is shared by several views here; the number chooses its
            // action: 1 for the back icon, 2 for the bin row, and 0 for the feedback dialog's OK
            // row.
            binding.backButton.setOnClickListener(new ActivityClickListener(this,1));


            timer = new Timer();
            // If the package lookup fails, the text falls back to "N/A"; the leading space is
            // added in either case.
            String mVersionName = "N/A";
            try {
                mVersionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            binding.versionText.setText(" " + mVersionName);
            // The switch is on only when the stored "Vibrate" value is exactly "1"; any other
            // value leaves it off.
            if (g_SharedPref.getSharedPrefData(activity, "Vibrate").equals("1")) {
                binding.switchVibrate.setChecked(true);
            } else {
                binding.switchVibrate.setChecked(false);
            }
            // The listener is attached after setChecked, so setting the initial state does not
            // fire it.
            binding.switchVibrate.setOnCheckedChangeListener(new VibrateSwitchListener(this,0));
            binding.binLayout.setOnClickListener(new ActivityClickListener(this,2));
            // Returning here skips the exception below; it is reached only when every required
            // view exists.
            return;
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // If onCreate threw before the timer was created, timer is null; the catch absorbs
            // that and any other failure while cancelling.
            timer.cancel();
        } catch (Exception unused) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button is handled as a back press, and the item is still passed to the
            // superclass, whose result is returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The theme is re-applied on each resume so a change made in another screen is picked up.
        Glob.applySavedTheme(this, Glob.savedTheme);

        // Cleared on each resume; it is set to true again only if the feedback dialog below is
        // shown.
        AppOpenManagerAds.check_ShowingAd = false;

        if (Glob.isfeedback) {
            // One-shot flag: clearing it first means the thank-you dialog appears once per
            // feedback and not on later resumes.
            Glob.isfeedback = false;
            AppOpenManagerAds.check_ShowingAd = true;
            dialog = new Dialog(this);
            // A transparent window background lets the dialog layout's own drawing show, and the
            // full-screen size lets that layout position itself.
            WindowUtils2.setWindowBackground(Color.TRANSPARENT, dialog.getWindow());
            dialog.setContentView(R.layout.feedback_thanks_dialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
            dialog.setCanceledOnTouchOutside(true);
            // setCancelable(false) comes after setCanceledOnTouchOutside(true), so neither back
            // nor an outside touch dismisses the dialog; the OK row is the way to close it.
            dialog.setCancelable(false);
            dialog.show();
            AppOpenManagerAds.check_ShowingAd = true;
            // lin_ok is looked up after show(), once the content view is in the dialog's window.
            LinearLayout lin_ok = dialog.findViewById(R.id.lin_ok);
            lin_ok.setOnClickListener(new ActivityClickListener(this,0));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void rel_change_lang(View v) {
        Intent intent = new Intent(SettingActivity.this, LanguageActivity.class);
        // fromsplash set to false tells LanguageActivity it was opened from settings.
        intent.putExtra("fromsplash", false);
        startActivity(intent);
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"setting_act_lang_click");
    }

    public void rel_change_pin(View view) {
        // When "OneTime" is "0", default values are written for slide delay (2), grid columns (3)
        // and vibrate (off) before the lock PIN screen opens; any other value opens the
        // change-password screen. The first path logs two analytics events, the second logs one.
        if (g_SharedPref.getSharedPrefData(this.activity, "OneTime").equals("0")) {
            g_SharedPref.setSharedPrefData(this.activity, "SlideTimeDelay", "2");
            g_SharedPref.setSharedPrefData(this.activity, "GridColumn", "3");
            g_SharedPref.setSharedPrefData(this.activity, "Vibrate", "0");
            startActivity(new Intent(this.activity, SetLockSuperPinActivity.class));
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"setting_act_Set_LockIntent");
        } else {
            startActivity(new Intent(SettingActivity.this, ChangePassActivity.class));
        }
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"setting_act_change_pin_intent");
    }

    public void rel_change_theme(View view) {
        Dialog dialog = new Dialog(activity);
        // Inflated with a null parent; its root must be a RelativeLayout for the binding cast
        // below.
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_change_theme, null, false);
        // Every view of the dialog layout must be present; the first missing one is reported
        int id;
        missingId:
        {
            id = R.id.img_close;
            ImageView closeIcon = (ImageView) ViewFinder.findChildViewById(id, popupView);
            if (closeIcon == null) break missingId;
            id = R.id.lin_ok;
            LinearLayout okLayout = (LinearLayout) ViewFinder.findChildViewById(id, popupView);
            if (okLayout == null) break missingId;
            id = R.id.lin_second;
            LinearLayout secondLayout = (LinearLayout) ViewFinder.findChildViewById(id, popupView);
            if (secondLayout == null) break missingId;
            id = R.id.radioDark;
            RadioButton darkButton = (RadioButton) ViewFinder.findChildViewById(id, popupView);
            if (darkButton == null) break missingId;
            id = R.id.radioGroupTheme;
            RadioGroup themeGroup = (RadioGroup) ViewFinder.findChildViewById(id, popupView);
            if (themeGroup == null) break missingId;
            id = R.id.radioLight;
            RadioButton lightButton = (RadioButton) ViewFinder.findChildViewById(id, popupView);
            if (lightButton == null) break missingId;
            id = R.id.radioSystem;
            RadioButton systemButton = (RadioButton) ViewFinder.findChildViewById(id, popupView);
            if (systemButton == null) break missingId;
            id = R.id.rel_top;
            RelativeLayout topLayout = (RelativeLayout) ViewFinder.findChildViewById(id, popupView);
            if (topLayout == null) break missingId;

            // The binding gathers the dialog's views into one object; its root becomes the
            // dialog's content.
            ShowPrivateImageBinding popupBinding = new ShowPrivateImageBinding((RelativeLayout) popupView, closeIcon,
                    okLayout, secondLayout, darkButton, themeGroup, lightButton, systemButton, topLayout, 5);

            dialog.setContentView(popupBinding.getLayout());
            // The transparent background lets the layout's own shape show.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // The radio views are fetched again from the shown dialog by id; these are the ones
            // that get their initial checked state here.
            RadioGroup radioGroupTheme = dialog.findViewById(R.id.radioGroupTheme);
            RadioButton radioSystem = dialog.findViewById(R.id.radioSystem);
            RadioButton radioLight = dialog.findViewById(R.id.radioLight);
            RadioButton radioDark = dialog.findViewById(R.id.radioDark);

            // The theme choice lives in its own "theme_pref" file under "theme_value"; when the
            // key is absent it falls back to "system_theme".
            SharedPreferences sharedPreferences = getSharedPreferences("theme_pref", MODE_PRIVATE);

            // The stored value is copied into the shared Glob.savedTheme, so other code that
            // applies the theme sees the same value.
            Glob.savedTheme = sharedPreferences.getString("theme_value", "system_theme");

            // A stored value other than the three known names leaves every radio button unchecked.
            switch (Glob.savedTheme) {
                case "system_theme":
                    radioSystem.setChecked(true);
                    break;
                case "light_theme":
                    radioLight.setChecked(true);
                    break;
                case "dark_theme":
                    radioDark.setChecked(true);
                    break;
            }

            ((View) popupBinding.appId).setOnClickListener(new SettingColumnClickListener(this,dialog,0));
            ((View) popupBinding.installationUuid).setOnClickListener(new ThemeChoiceListener(this,radioGroupTheme,sharedPreferences,dialog));

            // Set to true while the dialog is open; the dismiss listener gets this dialog's code,
            // 1.
            AppOpenManagerAds.check_ShowingAd = true;

            dialog.setOnDismissListener(new DismissListener2(1));
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"setting_act_column_click");
            return;
        }
        String missingIdName = popupView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
    public void rel_display_column(View view) {
        Dialog dialog = new Dialog(activity);
        // The generated binding inflates the dialog layout and exposes its icons, labels and
        // clickable rows.
        GridColumnDialogBinding binding = GridColumnDialogBinding.inflate(LayoutInflater.from(this));

        dialog.setContentView(binding.rootLayout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // The stored count is turned into text such as "3 column" and compared with fixed strings
        // to choose the highlight.
        StringBuilder sb = new StringBuilder();
        sb.append(g_SharedPref.getSharedPrefData(activity, "GridColumn"));
        sb.append(" column");
        TypedValue tv = new TypedValue();
        // The theme's text_color attribute is resolved to a colour resource, so unselected options
        // match the current theme; the chosen option uses theme_clor.
        getTheme().resolveAttribute(R.attr.text_color, tv, true);
        int color = ColorUtils.getColor(activity, tv.resourceId);

        // A stored "0" highlights three columns but leaves gridColumn unchanged, so it keeps its
        // previous value (3 on a fresh activity).
        if (sb.toString().equals("0 column")) {
            binding.twoColumnIcon.setColorFilter(color);
            binding.threeColumnIcon.setColorFilter(getResources().getColor(R.color.theme_clor));
            binding.fourColumnIcon.setColorFilter(color);
            binding.fiveColumnIcon.setColorFilter(color);

            binding.twoColumnText.setTextColor(color);
            binding.threeColumnText.setTextColor(getResources().getColor(R.color.theme_clor));
            binding.fourColumnText.setTextColor(color);
            ((TextView) binding.fiveColumnText).setTextColor(color);
        } else if (sb.toString().equals("2 column")) {
            gridColumn = 2;
            binding.twoColumnIcon.setColorFilter(getResources().getColor(R.color.theme_clor));
            binding.threeColumnIcon.setColorFilter(color);
            binding.fourColumnIcon.setColorFilter(color);
            binding.fiveColumnIcon.setColorFilter(color);

            binding.twoColumnText.setTextColor(getResources().getColor(R.color.theme_clor));
            binding.threeColumnText.setTextColor(color);
            binding.fourColumnText.setTextColor(color);
            ((TextView) binding.fiveColumnText).setTextColor(color);
        } else if (sb.toString().equals("3 column")) {
            gridColumn = 3;
            binding.twoColumnIcon.setColorFilter(color);
            binding.threeColumnIcon.setColorFilter(getResources().getColor(R.color.theme_clor));
            binding.fourColumnIcon.setColorFilter(color);
            binding.fiveColumnIcon.setColorFilter(color);

            binding.twoColumnText.setTextColor(color);
            binding.threeColumnText.setTextColor(getResources().getColor(R.color.theme_clor));
            binding.fourColumnText.setTextColor(color);
            ((TextView) binding.fiveColumnText).setTextColor(color);
        } else if (sb.toString().equals("4 column")) {
            gridColumn = 4;
            binding.twoColumnIcon.setColorFilter(color);
            binding.threeColumnIcon.setColorFilter(color);
            binding.fourColumnIcon.setColorFilter(getResources().getColor(R.color.theme_clor));
            binding.fiveColumnIcon.setColorFilter(color);

            binding.twoColumnText.setTextColor(color);
            binding.threeColumnText.setTextColor(color);
            binding.fourColumnText.setTextColor(getResources().getColor(R.color.theme_clor));
            ((TextView) binding.fiveColumnText).setTextColor(color);
        } else {
            // Any value other than 0, 2, 3 or 4 ends up here, highlighting five columns and
            // setting gridColumn to 5.
            gridColumn = 5;
            binding.twoColumnIcon.setColorFilter(color);
            binding.threeColumnIcon.setColorFilter(color);
            binding.fourColumnIcon.setColorFilter(color);
            binding.fiveColumnIcon.setColorFilter(getResources().getColor(R.color.theme_clor));

            binding.twoColumnText.setTextColor(color);
            binding.threeColumnText.setTextColor(color);
            binding.fourColumnText.setTextColor(color);
            ((TextView) binding.fiveColumnText).setTextColor(getResources().getColor(R.color.theme_clor));
        }
        binding.closeIcon.setOnClickListener(new SettingColumnClickListener(this,dialog,1));

        // ColumnChoiceListener indexes 0 to 3 map to the two- to five-column rows; each gets the
        // binding and base colour so it can redraw the highlight when tapped.
        binding.twoColumnLayout.setOnClickListener(new ColumnChoiceListener(this,binding,color,0));
        binding.threeColumnLayout.setOnClickListener(new ColumnChoiceListener(this,binding,color,1));
        binding.fourColumnLayout.setOnClickListener(new ColumnChoiceListener(this,binding,color,2));
        binding.fiveColumnLayout.setOnClickListener(new ColumnChoiceListener(this,binding,color,3));

        // SettingColumnClickListener takes the dialog and a code: 1 for the close icon, 2 for the
        // OK row here, and 0 in the theme dialog.
        SettingColumnClickListener listener2 = new SettingColumnClickListener(this,dialog,2);
        binding.okLayout.setOnClickListener(listener2);

        // Set to true while the dialog is open; DismissListener2 is given this dialog's code, 0.
        AppOpenManagerAds.check_ShowingAd = true;

        dialog.setOnDismissListener(new DismissListener2(0));
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"setting_act_column_click");
    }

    public void rel_feedback(View view) {
        Intent i = new Intent(this, Feddback_Activity.class);
        startActivity(i);
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"setting_act_feedback_click");
    }

    public void rel_privacy(View v) {
        try {
            // The flag is set before the browser opens; any exception, such as no app to handle
            // the link, is printed, and the event is logged in either case.
            AppOpenManagerAds.check_ShowingAd = true;
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/home"));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"setting_act_policy_click");
    }

    @SuppressLint({"WrongConstant"})
    public void rel_rate_us(View view) {
        try {
            AppOpenManagerAds.check_ShowingAd = true;
            String packageName = getPackageName();
            // The store app's market link is tried first; if no app handles it, the catch opens
            // the same listing over https in a browser.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException unused) {
            String i = getPackageName();
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + i)));
        }
    }

    public void rel_share(View v) {
        try {
            AppOpenManagerAds.check_ShowingAd = true;
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            // The shared text is the app's share message, then the store link built from this
            // package name, then two line breaks; the app name goes in the subject.
            share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.str_share_app_text) +
                    "https://play.google.com/store/apps/details?id=" +
                    getPackageName() + "\n\n");
            // A chooser is always shown, even if only one app can handle the share; exceptions are
            // ignored and the event is still logged.
            startActivity(Intent.createChooser(share, "choose one"));

        } catch (Exception e) {

        }
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"setting_act_share_click");
    }
}
