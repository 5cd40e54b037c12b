/*
 * Shows a full-screen image slideshow in a custom ViewPager fed by ImagePagerAdapter of kind 1,
 * opening at the position passed in the intent extras and using a zoom-in page transition. A
 * Handler runs an ActivityTask of kind 26 one second after creation. The back button and pinch
 * touches are sent to listener classes that receive this activity.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ActivityTask;
import com.raldarel.gallery.photomanager.ImagePagerAdapter;
import com.raldarel.gallery.photomanager.ActivitySlideBinding;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.BackClickListener;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.superwidget.superCustomViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.ZoomInPageTransformer;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.PinchTouchListener;
import com.raldarel.gallery.photomanager.AnalyticsLogger;

public class SlideShowImageActivity extends BaseActivity {

    public ActivitySlideBinding binding;
    public int currentPosition = 0;
    public Handler handler;
    /**
     * Back removes this task's callbacks from the handler; the task posted in onCreate is a
     * separate instance.
     */
    public ActivityTask slideshowTask;

    @Override
    public final void onBackPressed() {

        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "slideshowimg_act_onBack");
        try {
            if (handler != null) {
                handler.removeCallbacks(slideshowTask);
                handler = null;
                slideshowTask = null;
                finish();
            } else {
                System.gc();
                super.onBackPressed();
            }
        } catch (Exception exception) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Glob.update_lang(this);

        binding = ActivitySlideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The complement turns off the light status-bar flag and sets every other flag bit in the
        // value passed.
        getWindow().getDecorView().setSystemUiVisibility(~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ColorUtils.getColor(this, R.color.toolbarTransparent));
        getWindow().setNavigationBarColor(ColorUtils.getColor(this, R.color.toolbarTransparent));


        Bundle bundle1 = new Bundle();
        String firebaseEventName = "slideshowimg_act_onCreat";
        MyApplication.firebaseAnalytics.logEvent(bundle1, firebaseEventName);


        Bundle bundle = this.getIntent().getExtras();
        // The launching intent must carry extras, because getExtras returns null without them and
        // this call would then throw.
        currentPosition = bundle.getInt(g_Constants.INT_position, 0);

        ((superCustomViewPager) binding.viewPager).setAdapter(new ImagePagerAdapter(this, 1));
        ((superCustomViewPager) binding.viewPager).setCurrentItem(currentPosition);
        ((superCustomViewPager) binding.viewPager).setPageTransformer(false, new ZoomInPageTransformer());

        handler = new Handler();

        ((ImageView) binding.backButton).setOnClickListener(new BackClickListener(this, 4));
        // The first task runs only after a fixed 1000 ms delay.
        handler.postDelayed(new ActivityTask(SlideShowImageActivity.this, 26), 1000);

        ((superCustomViewPager) binding.viewPager).setOnTouchListener(new PinchTouchListener(this, 4));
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
