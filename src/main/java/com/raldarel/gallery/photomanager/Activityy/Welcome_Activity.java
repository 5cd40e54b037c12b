/*
 * Welcome screen that inflates its layout and verifies every required view in a fixed order. It
 * builds a WelcomeBinding from the views it keeps, or throws naming the first missing id. After
 * binding, it makes the policy text's links clickable, creates AppOpenManagerAds if none is open,
 * and hands the "done" text's clicks to ContinueClickListener with code 2. Back press routes to
 * the language screen until the "first_time_vp_welcome" preference is set, then to the main screen
 * or the permission screen depending on storage access. The saved theme is applied on creation and
 * again on each resume.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.AnimationEndListener;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.ContinueClickListener;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.NullChecks;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ViewFinder;
import com.raldarel.gallery.photomanager.WelcomeBinding;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

public final class Welcome_Activity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;


    /**
     * Assigned 4000 by the constructor.
     */
    public final int splashDuration;

    /**
     * On R and later only all-files access counts and context is not used. Before R, both read and
     * write storage must be granted, and either one denied returns false.
     */
    public final boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            NullChecks.checkNotNull(context);

            int readStoragePermissionValue = ColorUtils.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
            int writeStoragePermissionValue = ColorUtils.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");

            return (readStoragePermissionValue == PackageManager.PERMISSION_GRANTED) && (writeStoragePermissionValue == PackageManager.PERMISSION_GRANTED);
        }
    }


    public WelcomeBinding binding;

    /**
     * Returns the binding set in onCreate. If it is still null, the helper throws. The "throw
     * null" line is reached only if that helper returns, and it then raises a
     * NullPointerException.
     */
    public final WelcomeBinding getBinding() {
        WelcomeBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        } else {
            NullChecks.throwUninitializedPropertyAccessException("activityWelcomeBinding");
            throw null;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Glob.lang_check is set true before routing on every back press.
        Glob.lang_check = true;
        Bundle bundle = new Bundle();
        MyApplication.firebaseAnalytics.logEvent(bundle, "Welcome_Act_OnBack");
        String languageKey = "first_time_vp_welcome";
        // Until the "first_time_vp_welcome" flag is true, back opens the language screen with
        // "fromsplash" true. Unlike the other branches, this one does not call finish() itself.
        if (!Glob.getInstance().getBoolean(this, languageKey)) {
            Activity activity = this;
            Class languageActivityClass = LanguageActivity.class;
            Intent intent = (new Intent(activity, languageActivityClass)).putExtra("fromsplash", true);
            this.startActivity(intent);
        } else {
            Context context = this;
            boolean hasPermission = this.hasStoragePermission(context);

            // Both of these branches finish this activity after starting the next screen.
            if (hasPermission) {
                this.startActivity(new Intent(this, MainActivity.class));
                this.finish();
            } else {
                Activity permissionActivity = this;
                Class permissionActivityClass = PermisionActivity1.class;
                Intent intent1 = (new Intent(permissionActivity, permissionActivityClass)).putExtra("fromsplash", true);
                this.startActivity(intent1);
                this.finish();
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme and language are applied before the layout is inflated and set as content.
        Glob.applySavedTheme(this, Glob.savedTheme);
        Glob.update_lang(this);
        LayoutInflater inflater = this.getLayoutInflater();
        boolean attachToRoot = false;
        // Inflated with no parent and attachToRoot false, so rootView is the layout's own root
        // element.
        View rootView = inflater.inflate(R.layout.activity_welcome, null, attachToRoot);

        // Each required view is checked in turn; missingViewId keeps the id of the last one tried.
        int viewId = R.id.img_banner;
        int missingViewId = R.id.img_banner;

        // Some views are only checked for presence. Six are kept for WelcomeBinding: the continue
        // animation, the progress bar, the continue and progress layouts, and the policy and done
        // texts.
        if (((ImageView) ViewFinder.findChildViewById(viewId, rootView)) != null) {
            viewId = R.id.img_gallery;
            missingViewId = R.id.img_gallery;

            if (((ImageView) ViewFinder.findChildViewById(viewId, rootView)) != null) {
                viewId = R.id.img_photo;
                missingViewId = R.id.img_photo;

                if (((ImageView) ViewFinder.findChildViewById(viewId, rootView)) != null) {
                    viewId = R.id.img_welcome;
                    missingViewId = R.id.img_welcome;

                    if (((ImageView) ViewFinder.findChildViewById(viewId, rootView)) != null) {
                        viewId = R.id.lin_top;
                        missingViewId = R.id.lin_top;

                        if (((LinearLayout) ViewFinder.findChildViewById(viewId, rootView)) != null) {
                            viewId = R.id.lottie_continue;
                            missingViewId = R.id.lottie_continue;

                            LottieAnimationView continueAnimation = (LottieAnimationView) ViewFinder.findChildViewById(viewId, rootView);
                            if (continueAnimation != null) {
                                // The layout root must be a RelativeLayout; any other type makes
                                // this cast throw ClassCastException.
                                RelativeLayout rootLayout = (RelativeLayout) rootView;
                                viewId = R.id.pb_welcome;
                                missingViewId = R.id.pb_welcome;

                                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(viewId, rootView);
                                if (progressBar != null) {
                                    viewId = R.id.rel_bottom;
                                    missingViewId = R.id.rel_bottom;

                                    if (((RelativeLayout) ViewFinder.findChildViewById(viewId, rootView)) != null) {
                                        viewId = R.id.rel_continue;
                                        missingViewId = R.id.rel_continue;

                                        RelativeLayout continueLayout = (RelativeLayout) ViewFinder.findChildViewById(viewId, rootView);
                                        if (continueLayout != null) {
                                            viewId = R.id.rel_image;
                                            missingViewId = R.id.rel_image;

                                            if (((RelativeLayout) ViewFinder.findChildViewById(viewId, rootView)) != null) {
                                                viewId = R.id.rel_policy;
                                                missingViewId = R.id.rel_policy;

                                                if (((RelativeLayout) ViewFinder.findChildViewById(viewId, rootView)) != null) {
                                                    viewId = R.id.rel_progress;
                                                    missingViewId = R.id.rel_progress;

                                                    RelativeLayout progressLayout = (RelativeLayout) ViewFinder.findChildViewById(viewId, rootView);
                                                    if (progressLayout != null) {
                                                        viewId = R.id.rel_top;
                                                        missingViewId = R.id.rel_top;

                                                        if (((RelativeLayout) ViewFinder.findChildViewById(viewId, rootView)) != null) {
                                                            viewId = R.id.scroll_view;
                                                            missingViewId = R.id.scroll_view;

                                                            if (((ScrollView) ViewFinder.findChildViewById(viewId, rootView)) != null) {
                                                                viewId = R.id.tv_policy;
                                                                missingViewId = R.id.tv_policy;

                                                                TextView policyText = (TextView) ViewFinder.findChildViewById(viewId, rootView);

                                                                if (policyText != null) {
                                                                    viewId = R.id.txt_done;
                                                                    missingViewId = R.id.txt_done;

                                                                    TextView doneText = (TextView) ViewFinder.findChildViewById(viewId, rootView);

                                                                    if (doneText != null) {
                                                                        // Constructor arguments follow the order in which
                                                                        // those views were found.
                                                                        this.binding = new com.raldarel.gallery.photomanager.WelcomeBinding(rootLayout, continueAnimation, progressBar, continueLayout, progressLayout, policyText, doneText);
                                                                        // Must come after the binding is assigned, since
                                                                        // getBinding throws while it is null.
                                                                        this.setContentView(this.getBinding().root);

                                                                        // Both views were already found during inflation.
                                                                        // These lookups run on the content view and throw
                                                                        // through NullChecks if either is absent.
                                                                        View foundView = findViewById(R.id.img_welcome);
                                                                        NullChecks.checkNotNullExpressionValue(foundView, "findViewById(R.id.img_welcome)");

                                                                        foundView = findViewById(R.id.img_photo);
                                                                        NullChecks.checkNotNullExpressionValue(foundView, "findViewById(R.id.img_photo)");

                                                                        // An ads manager is created only when no open ad
                                                                        // exists and the application instance is available;
                                                                        // the new object is not kept here.
                                                                        if (AppOpenManagerAds.openAd == null && MyApplication.getInstance() != null) {
                                                                            new AppOpenManagerAds(MyApplication.getInstance());
                                                                        }

                                                                        // On this screen check_ShowingAd is set false.
                                                                        AppOpenManagerAds.check_ShowingAd = false;
                                                                        String welcomeKey = "first_time_welcome";

                                                                        this.getIntent().getBooleanExtra(welcomeKey, true);

                                                                        try {
                                                                            // LinkMovementMethod lets links inside the policy
                                                                            // text respond to taps. A failure here is ignored so
                                                                            // the screen still opens.
                                                                            getBinding().tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
                                                                        } catch (Exception e) {
                                                                        }

                                                                        // Scales from 1.0 to 1.1 on both axes and fades
                                                                        // alpha from 1.0 to 0.5, each over 500 ms. This
                                                                        // ScaleAnimation constructor pivots at the view's
                                                                        // top-left corner.
                                                                        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 1.1F, 1.0F, 1.1F);
                                                                        scaleAnimation.setDuration(500L);
                                                                        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.5F);
                                                                        alphaAnimation.setDuration(500L);

                                                                        // Passing true makes the two animations share the
                                                                        // set's interpolator.
                                                                        AnimationSet animationSet = new AnimationSet(true);
                                                                        animationSet.addAnimation(scaleAnimation);
                                                                        animationSet.addAnimation(alphaAnimation);

                                                                        animationSet.setAnimationListener(new AnimationEndListener());

                                                                        // Tapping the done text is handled by
                                                                        // ContinueClickListener with code 2.
                                                                        getBinding().txtDone.setOnClickListener(new ContinueClickListener(this, 2));

                                                                        // Logged only when every required view was found.
                                                                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Welcome_Act_Oncreate");
                                                                        // Returning here skips the exception below, which is
                                                                        // only for a missing view.
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when a check above failed, and missingViewId then holds that view's id.
        // getResourceName gives the full "package:type/entry" name, for example ending in
        // "id/tv_policy".
        String s = rootView.getResources().getResourceName(missingViewId);
        NullPointerException missingViewException = new NullPointerException("Missing required view with ID: ".concat(s));
        throw missingViewException;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The saved theme is applied again on every resume, not only at creation.
        Glob.applySavedTheme(this, Glob.savedTheme);

    }

    public Welcome_Activity() {
        // The final field must be assigned here, because it has no initializer.
        splashDuration = 4000;
    }
}
