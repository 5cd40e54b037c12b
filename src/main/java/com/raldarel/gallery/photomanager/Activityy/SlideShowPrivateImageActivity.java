/*
 * Runs the private-image slideshow: a custom ViewPager fed by ImagePagerAdapter of kind 2, opening
 * at the position from the intent extras and using a zoom-out page transition. The time per slide
 * comes from the "SlideTimeDelay" preference, given in seconds, and is handed to a
 * SlideTimerRunnable that a Handler first runs after one second. Back removes slideTask's
 * callbacks and clears the handler before the default back handling runs.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ImagePagerAdapter;
import com.raldarel.gallery.photomanager.ActivitySlideBinding;
import com.raldarel.gallery.photomanager.SlideTimerRunnable;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.BackClickListener;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.superwidget.superCustomViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;
import com.raldarel.gallery.photomanager.utilsClasses.g_ZoomOutViewPagerTransformerSuper;
import com.raldarel.gallery.photomanager.PinchTouchListener;
import com.raldarel.gallery.photomanager.AnalyticsLogger;

public class SlideShowPrivateImageActivity extends BaseActivity {


    public int currentPosition = 0;
    /**
     * Back removes this runnable's callbacks; the runnable posted in onCreate is a separate
     * instance.
     */
    public SlideTimerRunnable slideTask;
    public Handler handler;
    public ActivitySlideBinding binding;
    /**
     * The same object as this, used as the Context when reading the slide-delay preference.
     */
    public final SlideShowPrivateImageActivity activity = this;


    @Override
    public final void onBackPressed() {
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "slidespimgprivet_act_onBack");

        // The handler is cleared so that a second back press skips removal; the default back
        // behaviour runs every time.
        if (handler != null) {
            handler.removeCallbacks(slideTask);
            handler = null;
        }
        System.gc();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Glob.update_lang(this);

        binding = ActivitySlideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        getWindow().getDecorView().setSystemUiVisibility(~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ColorUtils.getColor(this, R.color.toolbarTransparent));
        getWindow().setNavigationBarColor(ColorUtils.getColor(this, R.color.toolbarTransparent));

        ((ImageView) binding.backButton).setOnClickListener(new BackClickListener(this, 5));
        Bundle bundle1 = new Bundle();
        String firebaseEventName = "slidespimgprivet_act_onCreat";
        MyApplication.firebaseAnalytics.logEvent(bundle1, firebaseEventName);


        Bundle bundle = this.getIntent().getExtras();
        // The launching intent must carry extras; otherwise getExtras returns null and this call
        // throws.
        currentPosition = bundle.getInt(g_Constants.INT_position, 0);

        ((superCustomViewPager) binding.viewPager).setAdapter(new ImagePagerAdapter(this, 2));
        ((superCustomViewPager) binding.viewPager).setCurrentItem(currentPosition);
        ((superCustomViewPager) binding.viewPager).setPageTransformer(true, new g_ZoomOutViewPagerTransformerSuper());

        handler = new Handler();

        // The stored value is in seconds, so "3" gives 3000 ms; a non-numeric value makes parseInt
        // throw.
        int duration = Integer.parseInt(g_SharedPref.getSharedPrefData(activity, "SlideTimeDelay")) * 1000;

        // The first tick comes after a fixed 1000 ms whatever the configured duration, which is
        // passed to the runnable together with kind 2.
        handler.postDelayed(new SlideTimerRunnable(duration, 2, this), 1000);

        ((superCustomViewPager) binding.viewPager).setOnTouchListener(new PinchTouchListener(this, 5));
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }
}
