/*
 * Runs the app's feedback screen: it builds the screen from its layout, lets the user pick preset
 * options and type a message, and hands the feedback to an email app. onCreate looks up every
 * required view by id, throws with the name of the first one missing, and wires the option rows,
 * the text field, back and submit to listener objects that call back into this activity. Each
 * option toggle goes through updateSelectedOptions, which rebuilds optionsBuilder and
 * selectedOptionsText and sets the submit row's opacity. sendRatedFeedback and sendFeedback read
 * optionsBuilder and appVersion into an email body, so appVersion must already have been set by
 * onCreate.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.NullChecks;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.ActivityFeedbackBinding;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.ClickListener;
import com.raldarel.gallery.photomanager.DelayedRunnable;
import com.raldarel.gallery.photomanager.OptionClickListener;
import com.raldarel.gallery.photomanager.StringUtils;
import com.raldarel.gallery.photomanager.FeedbackTextWatcher;
import com.raldarel.gallery.photomanager.ViewFinder;

import java.util.ArrayList;

/**
 * Holds the screen's state in public fields so the separate listener classes it creates can read
 * them and call its methods.
 */
public final class Feddback_Activity extends BaseActivity {
    public static final int defaultStar = 0;
    public ActivityFeedbackBinding binding;
    /**
     * Star count from the "feedback_Star" intent extra; 0 when the extra is absent.
     */
    public int rating;
    /**
     * String form of optionsBuilder after the latest toggle; null until updateSelectedOptions has
     * run once.
     */
    public String selectedOptionsText;
    /**
     * Free-text message; updateSelectedOptions requires it to be non-empty, together with
     * selectedOptionsText, before the submit row is drawn fully opaque.
     */
    public String otherText;
    /**
     * The package's versionName, or "N/A" when the package lookup fails.
     */
    public String appVersion;
    /**
     * Selected options joined by ", ", rebuilt on each toggle and placed after "Feedback :" in the
     * email body; null before the first toggle.
     */
    public StringBuilder optionsBuilder;

    /**
     * Checked options in the order they were checked; unchecking removes one matching entry.
     */
    public final ArrayList<String> selectedList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme and language are applied before the layout is inflated below.
        Glob.applySavedTheme(this, Glob.savedTheme);
        Glob.update_lang(this);
        // Inflated with no parent and not attached; the root is later cast to RelativeLayout and
        // passed to setContentView.
        View view = Feddback_Activity.this.getLayoutInflater().inflate(R.layout.activity_feddback, null, false);
        // Every required view is looked up in turn; the first missing one is reported after this block
        int missingId = R.id.edit_msg;
        // Any break leaves this block and reaches the throw after it; if all lookups succeed the
        // block ends with return, so the throw is never reached.
        bindViews:
        {
            EditText editMsg = (EditText) ViewFinder.findChildViewById(R.id.edit_msg, view);
            if (editMsg == null) break bindViews;
            missingId = R.id.img_back_feed;
            ImageView imgBackFeed = (ImageView) ViewFinder.findChildViewById(R.id.img_back_feed, view);
            if (imgBackFeed == null) break bindViews;
            missingId = R.id.img_icon;
            // Some views are only checked for presence and are not kept in the binding.
            if ((ImageView) ViewFinder.findChildViewById(R.id.img_icon, view) == null) break bindViews;
            missingId = R.id.lin_first;
            LinearLayout linFirst = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_first, view);
            if (linFirst == null) break bindViews;
            missingId = R.id.lin_five;
            LinearLayout linFive = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_five, view);
            if (linFive == null) break bindViews;
            missingId = R.id.lin_foure;
            LinearLayout linFour = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_foure, view);
            if (linFour == null) break bindViews;
            missingId = R.id.lin_opetion;
            if ((LinearLayout) ViewFinder.findChildViewById(R.id.lin_opetion, view) == null) break bindViews;
            missingId = R.id.lin_second;
            LinearLayout linSecond = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_second, view);
            if (linSecond == null) break bindViews;
            missingId = R.id.lin_six;
            LinearLayout linSix = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_six, view);
            if (linSix == null) break bindViews;
            missingId = R.id.lin_submit;
            LinearLayout linSubmit = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_submit, view);
            if (linSubmit == null) break bindViews;
            missingId = R.id.lin_third;
            LinearLayout linThird = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_third, view);
            if (linThird == null) break bindViews;
            missingId = R.id.lin_top;
            if ((LinearLayout) ViewFinder.findChildViewById(R.id.lin_top, view) == null) break bindViews;
            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) view;
            missingId = R.id.myCheckBox;
            if ((CheckBox) ViewFinder.findChildViewById(R.id.myCheckBox, view) == null) break bindViews;
            missingId = R.id.myCheckBox1;
            if ((CheckBox) ViewFinder.findChildViewById(R.id.myCheckBox1, view) == null) break bindViews;
            missingId = R.id.myCheckBox2;
            if ((CheckBox) ViewFinder.findChildViewById(R.id.myCheckBox2, view) == null) break bindViews;
            missingId = R.id.myCheckBox3;
            if ((CheckBox) ViewFinder.findChildViewById(R.id.myCheckBox3, view) == null) break bindViews;
            missingId = R.id.myCheckBox4;
            if ((CheckBox) ViewFinder.findChildViewById(R.id.myCheckBox4, view) == null) break bindViews;
            missingId = R.id.myCheckBox5;
            if ((CheckBox) ViewFinder.findChildViewById(R.id.myCheckBox5, view) == null) break bindViews;
            missingId = R.id.rel_toolbar;
            if ((RelativeLayout) ViewFinder.findChildViewById(R.id.rel_toolbar, view) == null) break bindViews;
            missingId = R.id.rel_top;
            if ((RelativeLayout) ViewFinder.findChildViewById(R.id.rel_top, view) == null) break bindViews;
            missingId = R.id.tv_feedback;
            if ((TextView) ViewFinder.findChildViewById(R.id.tv_feedback, view) == null) break bindViews;
            missingId = R.id.tvTooltitle;
            if ((TextView) ViewFinder.findChildViewById(R.id.tvTooltitle, view) == null) break bindViews;
            missingId = R.id.txt_first;
            TextView txtFirst = (TextView) ViewFinder.findChildViewById(R.id.txt_first, view);
            if (txtFirst == null) break bindViews;
            missingId = R.id.txt_five;
            TextView txtFive = (TextView) ViewFinder.findChildViewById(R.id.txt_five, view);
            if (txtFive == null) break bindViews;
            missingId = R.id.txt_four;
            TextView txtFour = (TextView) ViewFinder.findChildViewById(R.id.txt_four, view);
            if (txtFour == null) break bindViews;
            missingId = R.id.txt_rename;
            if ((TextView) ViewFinder.findChildViewById(R.id.txt_rename, view) == null) break bindViews;
            missingId = R.id.txt_second;
            TextView txtSecond = (TextView) ViewFinder.findChildViewById(R.id.txt_second, view);
            if (txtSecond == null) break bindViews;
            missingId = R.id.txt_sixs;
            TextView txtSixs = (TextView) ViewFinder.findChildViewById(R.id.txt_sixs, view);
            if (txtSixs == null) break bindViews;
            missingId = R.id.txt_third;
            TextView txtThird = (TextView) ViewFinder.findChildViewById(R.id.txt_third, view);
            if (txtThird == null) break bindViews;

            // Only the views that later code uses are kept in the binding.
            binding = new ActivityFeedbackBinding(rootLayout, editMsg, imgBackFeed,
                    linFirst, linFive, linFour, linSecond,
                    linSix, linSubmit, linThird, txtFirst, txtFive,
                    txtFour, txtSecond, txtSixs, txtThird);
            setContentView(getBinding().rootLayout);
            rating = getIntent().getIntExtra("feedback_Star", 0);

            // Resolves the theme's text_color attribute to a resource id and then to a color,
            // which each option listener receives.
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.text_color, typedValue, true);
            int primaryTextColor = ColorUtils.getColor(this, typedValue.resourceId);

            // Action number 0 is given to the back arrow and 1 to the submit row (below);
            // ClickListener chooses what to do by that number.
            binding.imgBackFeed.setOnClickListener(new ClickListener(Feddback_Activity.this, 0));
            String str = "N/A";
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String str2 = packageInfo.versionName;
                // Checks versionName for null before it replaces the "N/A" default.
                NullChecks.checkNotNullExpressionValue(str2, "packageInfo.versionName");
                str = str2;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            appVersion = str;
            // Each option row gets the number of its option, from 0 (first) to 5 (sixth); the
            // listener picks the row and label to toggle by that number.
            binding.linFirst.setOnClickListener(new OptionClickListener(Feddback_Activity.this, primaryTextColor, 0));
            binding.linFive.setOnClickListener(new OptionClickListener(Feddback_Activity.this, primaryTextColor,4));
            binding.linFour.setOnClickListener(new OptionClickListener(Feddback_Activity.this, primaryTextColor,3));
            binding.linSecond.setOnClickListener(new OptionClickListener(Feddback_Activity.this, primaryTextColor,1));
            binding.linSix.setOnClickListener(new OptionClickListener(Feddback_Activity.this, primaryTextColor,5));
            binding.linThird.setOnClickListener(new OptionClickListener(Feddback_Activity.this, primaryTextColor,2));
            // Posted to the text field's queue, so it runs after the current layout pass, not
            // during onCreate.
            binding.editMsg.post(new DelayedRunnable(Feddback_Activity.this, 16));
            binding.editMsg.addTextChangedListener(new FeedbackTextWatcher(Feddback_Activity.this));
            // Places the cursor after any text already in the field.
            binding.editMsg.setSelection(binding.editMsg.length());
            binding.linSubmit.setOnClickListener(new ClickListener(Feddback_Activity.this, 1));
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "feddback_act_onCreat");
            return;
        }
        // Turns the missing id into its full resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public final void sendRatedFeedback(Feddback_Activity activity, int starCount, String feddbackmsg) {
        // Both flags are set before the mail app is started, so they are already true when this
        // screen goes to the background.
        AppOpenManagerAds.check_ShowingAd = true;
        Glob.isfeedback = true;
        // A single text body is sent with the SEND_MULTIPLE action; setPackage limits the target
        // to the package "com.google.android.gm".
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
        StringBuilder sb = optionsBuilder;
        String str = appVersion;
        // Example: message "Slow", 4 stars, options "Crash, Ads", version "1.2" gives "Detail
        // :Slow\n\n\nRate star: 4 \nFeedback : Crash, Ads \n\n\n (App V1.2,Model …" followed by
        // device and OS details. If no option was ever toggled, sb is null and string
        // concatenation writes "null".
        String string = "Detail :" + feddbackmsg + "\n\n\nRate star: " + starCount + " \nFeedback : " + sb + " \n\n\n (App V" + str + ",Model " + Build.MANUFACTURER + Build.MODEL + ")" + ("OS Version : " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")" + "OS API Level : " + Build.VERSION.SDK_INT + ")");
        intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT", string);
        intent.setType("text/html");
        intent.setPackage("com.google.android.gm");
        try {
            // If starting the chooser throws, only the "not installed" toast is shown and the
            // screen stays open.
            activity.startActivity(Intent.createChooser(intent, "Send mail"));
            Glob.showtoast(activity, activity.getString(R.string.toast_thank_feedback));
            // The screen closes only after the chooser has started and the thank-you toast is
            // shown.
            finish();

        } catch (Exception e) {
            Glob.showtoast(activity, "Email app Not installed.");
        }
    }

    /**
     * Same as sendRatedFeedback, but the body has no "Rate star" line.
     */
    public final void sendFeedback(Feddback_Activity activity, String feddbackmsg) {
        AppOpenManagerAds.check_ShowingAd = true;
        Glob.isfeedback = true;
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
        StringBuilder sb = optionsBuilder;
        String str = appVersion;
        String string = "Detail :" + feddbackmsg + "\n\n\nFeedback : " + sb + " \n\n\n (App V" + str + ",Model " + Build.MANUFACTURER + Build.MODEL + ")" + ("OS Version : " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")" + "OS API Level : " + Build.VERSION.SDK_INT + ")");
        intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT", string);
        intent.setType("text/html");
        intent.setPackage("com.google.android.gm");
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail"));
            Glob.showtoast(activity, activity.getString(R.string.toast_thank_feedback));
            finish();

        } catch (Exception e) {
            Glob.showtoast(activity, "Email app Not installed.");
        }
    }

    public final void updateSelectedOptions(String option, boolean isChecked) {

        if (isChecked) {
            // add does not check for duplicates; the rebuild loop below writes each option text
            // only once.
            selectedList.add(option);
        } else {
            selectedList.remove(option);
        }


        // A new builder on each call, so the text always matches selectedList and nothing from the
        // previous call is left.
        optionsBuilder = new StringBuilder();
        for (String selectedOption : selectedList) {

            NullChecks.checkNotNull(optionsBuilder);
            // The first option is appended while the builder is empty; the contains check that
            // follows then finds it and skips it. Trace [A, B]: A gives "A, ", A is skipped, B
            // gives "A, B, ".
            if (optionsBuilder.length() == 0) {
                NullChecks.checkNotNull(optionsBuilder);
                optionsBuilder.append(selectedOption).append(", ");
            }
            NullChecks.checkNotNull(optionsBuilder);
            // Any option that StringUtils.contains already finds in the builder is skipped, so an
            // entry listed twice in selectedList appears once.
            if (!StringUtils.contains(optionsBuilder, selectedOption)) {
                NullChecks.checkNotNull(optionsBuilder);
                optionsBuilder.append(selectedOption).append(", ");
            }
        }

        // Drop the trailing ", " separator
        NullChecks.checkNotNull(optionsBuilder);
        // A non-empty builder always ends with ", ", so removing the last two characters stays in
        // range: "A, B, " becomes "A, B".
        if (optionsBuilder.length() > 0) {
            StringBuilder stringBuilder = optionsBuilder;
            NullChecks.checkNotNull(stringBuilder);
            stringBuilder.delete(optionsBuilder.length() - 2, optionsBuilder.length());
        }


        selectedOptionsText = String.valueOf(optionsBuilder);

        try {

            String message = otherText;
            NullChecks.checkNotNull(message);
            // Submit is drawn at full opacity only when both the message and the options text are
            // non-empty; otherwise it is drawn at 0.5. Only the look changes, since the submit
            // click listener stays attached.
            if (message.length() != 0) {
                String str = selectedOptionsText;
                if (str == null) {
                    NullChecks.throwUninitializedPropertyAccessException("concatenatedString");
                    // In Java, throw null throws a NullPointerException.
                    throw null;
                }
                if (str.length() != 0) {
                    getBinding().linSubmit.setAlpha(1.0f);
                    return;
                }
            }
            getBinding().linSubmit.setAlpha(0.5f);

        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Logged after super.onBackPressed, which may already have started finishing the activity.
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "feddback_act_onBackpress");
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The saved theme is applied again each time the screen returns to the foreground.
        Glob.applySavedTheme(this, Glob.savedTheme);

    }


    /**
     * Returns the binding that onCreate set; before that, the uninitialized-property call is made,
     * and null is returned only if that call comes back.
     */
    public final ActivityFeedbackBinding getBinding() {
        ActivityFeedbackBinding activityFeedbackBinding = binding;
        if (activityFeedbackBinding != null) {
            return activityFeedbackBinding;
        }
        NullChecks.throwUninitializedPropertyAccessException("binding");
        return null;
    }
}
