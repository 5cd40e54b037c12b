package com.raldarel.gallery.photomanager;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

/**
 * The app's Application (the manifest's android:name). It keeps the one instance and the shared
 * analytics object, and sets up what the screens expect before the first one opens: Glob's
 * instance, the Firebase app with its Remote Config, the connectivity monitor of the duplicate
 * scanner, the process lifecycle the app-open ad follows, the analytics and ads services.
 */
public class MyApplication extends Application {
    /**
     * Set only in onCreate; null before it has run.
     */
    private static MyApplication instance;
    /** The analytics object every screen logs its events to. */
    public static FirebaseAnalytics firebaseAnalytics;

    /**
     * Null until onCreate has run, which includes content providers, since they are created before
     * it.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: Glob's static initialiser reads getInstance().getResources().
        instance = this;
        // Static so screens log through it without a context; it stays null until this line has
        // run.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Glob.init(this);
        // The default Firebase app, as its init provider would set it up (once per process: a
        // later Application of the same process, as under Robolectric, takes the one there is),
        // with the Remote Config component the splash fetches from.
        (AppStateStore.INSTANCES.containsKey(AppStateStore.DEFAULT_APP_NAME) ? AppStateStore.getInstance()
                : AppStateStore.initializeApp(this, new FcmOptions(getPackageName(), null, null, null, null, null, null),
                AppStateStore.DEFAULT_APP_NAME)).container.put(ConfigProvider2.class, new ConfigProvider2());
        ConnectivityMonitor.init(this);
        ProcessLifecycleHolder.init(this);
        MobileAds.initialize(this);
    }
}
