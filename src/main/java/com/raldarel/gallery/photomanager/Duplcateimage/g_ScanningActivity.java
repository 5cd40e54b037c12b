/*
 * Runs the duplicate-image scan screen. onCreate sets up an edge-to-edge window and fills the
 * small ad slot, either with a cross-promotion card from RemoteConfigManager.moreapp_list or with
 * an AdMob native ad. It then calls startScanning, which turns the stored matching level into
 * DuplicateUtils static thresholds and starts two scan tasks in parallel, with this activity as
 * their callback. Last, it adds itself by weak reference to the ConnectivityMonitor singleton.
 * Back press raises the shared cancel flag, and onDestroy removes this activity's listener entry
 * again.
 */
package com.raldarel.gallery.photomanager.Duplcateimage;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.ConnectivityMonitor;
import com.raldarel.gallery.photomanager.DuplicateScanTask;
import com.raldarel.gallery.photomanager.DuplicateScanTask2;
import com.raldarel.gallery.photomanager.MediaSelectionMarker;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.MoreAppClickListener;
import com.raldarel.gallery.photomanager.NativeAdListener2;
import com.raldarel.gallery.photomanager.NativeAdLoadedListener;
import com.raldarel.gallery.photomanager.DuplicateUtils;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ScanListener;
import com.raldarel.gallery.photomanager.UsbStateReceiver;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.BackClickListener;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

/**
 * Acts as the ScanListener passed to both scan tasks and added to the ConnectivityMonitor listener
 * list, so both scan progress and connectivity changes come back to this instance.
 */
public class g_ScanningActivity extends BaseActivity
  implements MediaSelectionMarker, ScanListener
{
  public RelativeLayout adLayout;
  public ShimmerFrameLayout shimmerLayout;
  /**
   * Set in onCreate to the most recently created instance, and not reset in onDestroy.
   */
  public static g_ScanningActivity activeInstance;
  /**
   * Application context assigned in onCreate before startScanning runs; startScanning reads
   * preferences through it, so this assignment must stay ahead of that call.
   */
  public Context appContext;
  public TextView alertText;
  /**
   * Created in startScanning; onBackPressed reads its activity field to raise the cancel flag.
   */
  public DuplicateScanTask2 duplicateTask;
  public TextView processText;
  public DuplicateScanTask mediaTask;
  public TextView scanningText;
  /**
   * Created at the end of onCreate; its only use here is being cancelled in onDestroy.
   */
  public Timer timer;
  public FrameLayout adFrame;
  /**
   * Keeps the singleton captured in onCreate so onDestroy can remove this activity from the same
   * listener list.
   */
  public ConnectivityMonitor connectivityMonitor;

  
  /**
   * Raises AppOpenManagerAds.check_ShowingAd before leaving the app so the app-open ad logic sees
   * the flag. If no activity handles the URL directly, it retries through a system chooser; a
   * failure of that retry is not caught.
   */
  public final void openLink(Context context, String url) {
    AppOpenManagerAds.check_ShowingAd = true;
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
      context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null));
    }
  }
  
  /**
   * Hides the shimmer placeholder, inflates the cross-promo layout into adFrame and fills it from
   * the next moreapp_list entry in round-robin order.
   */
  public final void showSmallNativeAd() {
    shimmerLayout.setVisibility(View.GONE);


    View adView = getLayoutInflater().inflate(R.layout.small_native_clone_scanner, null);
    ImageView appIcon = (ImageView) adView.findViewById(R.id.appinstall_app_icon);
    TextView headline = (TextView) adView.findViewById(R.id.appinstall_headline1);
    TextView body = (TextView) adView.findViewById(R.id.appinstall_body);
    TextView callToAction = (TextView) adView.findViewById(R.id.appinstall_call_to_action);
    LinearLayout mainLayout = (LinearLayout) adView.findViewById(R.id.adview);

    adFrame.removeAllViews();//always rmove all views than add
    adFrame.addView(adView);

      // The counter is advanced before use and wraps at the list size. Example with 3 entries:
      // counter 2 becomes 3, equals the size, resets to 0, and entry 0 is shown. Starting from 0,
      // the first entry shown is index 1.
      Glob.ad_counter++;
      if (RemoteConfigManager.moreapp_list.size() == Glob.ad_counter) {
        Glob.ad_counter = 0;
      }

      int adCounter = Glob.ad_counter;
      com.bumptech.glide.GlideApp.getRetriever(this).get(this).load(RemoteConfigManager.moreapp_list
              .get(adCounter).getAppIcon()).into(appIcon);


      headline.setText(RemoteConfigManager.moreapp_list.get(adCounter).getAppName());
      body.setText(RemoteConfigManager.moreapp_list.get(adCounter).getAppDescription());

      // Each clickable view gets its own listener with the same entry index and a different type
      // code (0 button, 1 whole layout, 2 icon), so the listener can tell which part was tapped.
      callToAction.setOnClickListener(new MoreAppClickListener(this, adCounter,0));
      mainLayout.setOnClickListener(new MoreAppClickListener(this, adCounter,1));
      appIcon.setOnClickListener(new MoreAppClickListener(this, adCounter,2));

    AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "sacnner_moreapp_small_native_show");

  }

  /**
   * Cancels notification id 1; onCreate separately cancels id 0. Any of the listed throwables is
   * printed and swallowed, so teardown continues.
   */
  public final void cancelNotification() {
    try {
      ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1);
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    } catch (ArrayIndexOutOfBoundsException e) {
      e.printStackTrace();
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
    } catch (Resources.NotFoundException e) {
      e.printStackTrace();
    } catch (NullPointerException e) {
      e.printStackTrace();
    } catch (StackOverflowError e) {
      e.printStackTrace();
    }
  }

  /**
   * Launches g_DuplicateActivity only when both DuplicateUtils.isSortAscending and isSafEnabled
   * are false. The clear-task flags make it the only activity in a fresh task. The extras pass
   * "exact" under tS and switch both regained pop-ups off. An IllegalArgumentException is ignored
   * silently.
   */
  public final void openDuplicateScreen() {
    try {
      if (!DuplicateUtils.isSortAscending && !DuplicateUtils.isSafEnabled) {
        Intent i = new Intent(this, g_DuplicateActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("memoryPopUpAndRecoverPopUp", "showMemoryPopUp");
        i.putExtra("tS", "exact");
        i.putExtra("showSimilarRegainedPopUpExact", false);
        i.putExtra("showSimilarRegainedPopUpSimilar", false);
        startActivity(i);
      }
    } catch (IllegalArgumentException ee) {
    }
  }


  /**
   * Builds an AdMob loader whose loaded-ad listener renders into the given frame and whose ad
   * listener gets code 9. The max_ad_content_rating from Glob is passed to the AdMob adapter as a
   * network extra.
   */
  public final void loadNativeAd(FrameLayout frame, String ad_unit_id) {
    AdLoader.Builder builder = new AdLoader.Builder(this, ad_unit_id);
    builder.forNativeAd(new NativeAdLoadedListener(this, frame)).withAdListener(new NativeAdListener2(this, 9));

    Bundle extras = new Bundle();
    extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);

    AdLoader adLoader = builder.build();
    AdRequest adRequest = new AdRequest.Builder().
            addNetworkExtrasBundle(AdMobAdapter.class, extras).
            build();
    adLoader.loadAd(adRequest);

  }


  public final void startScanning() {
    // Analytics for scanning click
    AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "scanning_act_scanclick");

    // Level defaults to 5 when unset. Example: level 3 gives tolerance 10 with a 17 by 22
    // thumbnail, and level 10 gives tolerance 15 with 32 by 81. A stored value outside 1 to 10
    // matches no case and leaves the previous DuplicateUtils values in place.
    switch (appContext.getSharedPreferences("matchingLevelPref", Context.MODE_PRIVATE).getInt("matchingLevel", 5)) {
      case 1:
        DuplicateUtils.similarityTolerance = 10;
        DuplicateUtils.thumbnailHeight = 15;
        DuplicateUtils.thumbnailWidth = 20;
        break;
      case 2:
        DuplicateUtils.similarityTolerance = 10;
        DuplicateUtils.thumbnailHeight = 16;
        DuplicateUtils.thumbnailWidth = 21;
        break;
      case 3:
        DuplicateUtils.similarityTolerance = 10;
        DuplicateUtils.thumbnailHeight = 17;
        DuplicateUtils.thumbnailWidth = 22;
        break;
      case 4:
        DuplicateUtils.similarityTolerance = 10;
        DuplicateUtils.thumbnailHeight = 18;
        DuplicateUtils.thumbnailWidth = 23;
        break;
      case 5:
        DuplicateUtils.similarityTolerance = 10;
        DuplicateUtils.thumbnailHeight = 19;
        DuplicateUtils.thumbnailWidth = 24;
        break;
      case 6:
        DuplicateUtils.similarityTolerance = 10;
        DuplicateUtils.thumbnailHeight = 25;
        DuplicateUtils.thumbnailWidth = 65;
        break;
      case 7:
        DuplicateUtils.similarityTolerance = 10;
        DuplicateUtils.thumbnailHeight = 26;
        DuplicateUtils.thumbnailWidth = 68;
        break;
      case 8:
        DuplicateUtils.similarityTolerance = 10;
        DuplicateUtils.thumbnailHeight = 28;
        DuplicateUtils.thumbnailWidth = 70;
        break;
      case 9:
        DuplicateUtils.similarityTolerance = 10;
        DuplicateUtils.thumbnailHeight = 30;
        DuplicateUtils.thumbnailWidth = 75;
        break;
      case 10:
        DuplicateUtils.similarityTolerance = 15;
        DuplicateUtils.thumbnailHeight = 32;
        DuplicateUtils.thumbnailWidth = 81;
        break;
    }

    // Clears any cancel flag left by an earlier back press before the tasks start.
    DuplicateUtils.setCancelFlag((Activity) this, false);

    // Both tasks receive this activity as both activity and callback, plus the application
    // context.
    mediaTask = new DuplicateScanTask(this, appContext, this);
    duplicateTask = new DuplicateScanTask2(this, appContext, this);
    try {
      // THREAD_POOL_EXECUTOR lets the two tasks run in parallel instead of queuing on AsyncTask's
      // serial default. Separate try blocks keep a failure to launch the first task from skipping
      // the second.
      mediaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    } catch (ArrayIndexOutOfBoundsException e) {
      e.printStackTrace();
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
    } catch (Resources.NotFoundException e) {
      e.printStackTrace();
    } catch (NullPointerException e) {
      e.printStackTrace();
    } catch (StackOverflowError e) {
      e.printStackTrace();
    }
    try {
      duplicateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    } catch (ArrayIndexOutOfBoundsException e) {
      e.printStackTrace();
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
    } catch (Resources.NotFoundException e) {
      e.printStackTrace();
    } catch (NullPointerException e) {
      e.printStackTrace();
    } catch (StackOverflowError e) {
      e.printStackTrace();
    }

  }

  /**
   * Raises the cancel flag through each task's stored activity so the running scans can stop, then
   * lets the superclass finish the screen.
   */
  @Override
  public final void onBackPressed() {
    AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "scanning_act_onBack");
    new DuplicateScanTask(this.mediaTask.activity, this.mediaTask.context, this.mediaTask.callback);
    DuplicateUtils.setCancelFlag(this.mediaTask.activity, true);
    new DuplicateScanTask2(this.duplicateTask.activity, this.duplicateTask.context, this.duplicateTask.callback);
    DuplicateUtils.setCancelFlag(this.duplicateTask.activity, true);
    super.onBackPressed();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Glob.update_lang(this);
    setContentView(R.layout.activity_scanning);
    // Draws under the system bars, with a transparent status bar and a translucent navigation bar.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    getWindow().setStatusBarColor(Color.TRANSPARENT);
    ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
    int childCount = contentView.getChildCount();
    // Marks each direct child group of the content root to fit system windows, so its content is
    // padded away from the bars drawn over it.
    for (int i = 0; i < childCount; i++) {
      View childView = contentView.getChildAt(i);
      if (childView instanceof ViewGroup) {
        childView.setFitsSystemWindows(true);
        ((ViewGroup) childView).setClipToPadding(true);
      }
    }

    adLayout = findViewById(R.id.add_lay);
    adFrame = findViewById(R.id.frame);
    shimmerLayout = findViewById(R.id.shimmerLayout);

    // Shows the ad container only when small_native_google_show is "yes". Cross-promo mode fills
    // it only if moreapp_list is non-empty; otherwise an AdMob ad is requested only while
    // connected.
    if (Glob.small_native_google_show.equals("yes")) {

      adLayout.setVisibility(View.VISIBLE);
      if (Glob.only_show_more_app_native_banner.equals("yes")) {

        if (RemoteConfigManager.moreapp_list != null && (RemoteConfigManager.moreapp_list).size() > 0) {
          showSmallNativeAd();
        }


      } else {

        if(Glob.isConnected(this)) {
          loadNativeAd(adFrame, Glob.GOOGLE_SMALL_NATIVE_BANNER_SCANNER);
        }
      }
    } else {
      adLayout.setVisibility(View.GONE);
    }


    activeInstance = this;
    appContext = getApplicationContext();
    int tolerance = DuplicateUtils.similarityTolerance;
    // commit() writes notifyDupes=true synchronously before the scan starts.
    appContext.getSharedPreferences("notifyDupesPref", Context.MODE_PRIVATE).edit().putBoolean("notifyDupes", true).commit();
    ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(0);
    scanningText = findViewById(R.id.tvScanning);
    processText = findViewById(R.id.tvProcess);
    TextView infoText = findViewById(R.id.tvInfo);
    ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new BackClickListener(this,10));
    // Exceptions from startScanning are swallowed so onCreate still goes on to register with the
    // connectivity monitor.
    try {
      startScanning();
    } catch (Exception ee) {
    }
    alertText = findViewById(R.id.tvAlert);
    // ConnectivityMonitor must already be initialised; otherwise this throw aborts onCreate.
    if (ConnectivityMonitor.instance == null) {
      throw new IllegalStateException("call init(Context) in your application class before calling getInstance()");
    }
    ConnectivityMonitor monitor = ConnectivityMonitor.instance;
    connectivityMonitor = monitor;
    ArrayList listeners = monitor.listeners;
    // A weak reference keeps the monitor's list from holding the activity alive after it is
    // destroyed.
    listeners.add(new WeakReference(this));
    // The first listener registers a receiver for CONNECTIVITY_CHANGE, guarded by a live context
    // and the receiverRegistered flag. Any later listener is instead sent the current
    // connectionState at once.
    if (listeners.size() == 1) {
      // first listener: start receiving connectivity broadcasts
      Context context = monitor.contextRef.get();
      if (context != null && !monitor.receiverRegistered) {
        monitor.receiver = new UsbStateReceiver();
        // The receiver reaches the monitor only through a weak reference.
        monitor.receiver.monitorRef = new WeakReference<>(monitor);
        context.registerReceiver(monitor.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        monitor.receiverRegistered = true;
      }
    } else {
      monitor.notifyListeners(monitor.connectionState);
    }
    timer = new Timer();
    AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "scanning_act_onCreate");
  }

  /**
   * Walks the listener list, dropping null or cleared references it passes, and stops at this
   * activity's own entry. Entries after it are left untouched.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    MyApplication.firebaseAnalytics.logEvent(new Bundle(), "scanning_act_OnDestroy");
    cancelNotification();
    try {
      // Wrapped so that a failure to cancel the timer does not skip the listener cleanup below.
      timer.cancel();
    } catch (Exception ee) {
    }
    ConnectivityMonitor monitor = connectivityMonitor;
    ArrayList listeners = monitor.listeners;
    if (listeners != null) {
      // drop cleared references and this activity's own entry
      Iterator iterator = listeners.iterator();
      while (iterator.hasNext()) {
        Reference reference = (WeakReference) iterator.next();
        if (reference == null) {
          iterator.remove();
          continue;
        }
        ScanListener listener = (ScanListener) reference.get();
        if (listener == null) {
          reference.clear();
          iterator.remove();
          continue;
        }
        if (listener == this) {
          reference.clear();
          iterator.remove();
          break;
        }
      }
      // When no listeners remain, the monitor stops monitoring, pairing with the receiver
      // registration done for the first listener in onCreate.
      if (listeners.size() == 0) {
        monitor.stopMonitoring();
      }
    }
  }

  /**
   * Cancels notification id 1 again whenever the user returns to this screen.
   */
  @Override
  public final void onRestart() {
    super.onRestart();
    cancelNotification();
  }

  @Override
  public final void onUserLeaveHint() {
    super.onUserLeaveHint();
  }
}
