/*
 * Shows a PIN lock screen and, once the PIN is accepted, loads the private media grid, with a
 * small ad slot beside it. onCreate inflates the layout, checks its required views, stores them in
 * a GalleryPageHolder, sets up the grid from saved preferences and registers itself with the PIN
 * view, whose callbacks onPinWrong and onPinCorrect drive the lock flow. A correct PIN swaps the
 * two top-level layouts and starts MediaLoaderTask, which onResume also starts on every resume.
 * The ad slot shows either a rotating promotion built from RemoteConfigManager.moreapp_list or a
 * Google native ad, depending on flags in Glob. When a delete request returns OK, each entry in
 * mediaList is removed from the private table and from selectedItems.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMediaPrivate;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.Pinlock.superPinEntryAuthenticationListener;
import com.raldarel.gallery.photomanager.Pinlock.superPinView;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.PlaceDatabaseHolder;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.Google_inter_ads;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.Moreapp_data;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;
import com.raldarel.gallery.photomanager.ForgotPasswordViews;
import com.raldarel.gallery.photomanager.PrivateScreenClickListener;
import com.raldarel.gallery.photomanager.MoreAppClickListener2;
import com.raldarel.gallery.photomanager.NativeAdLoadListener;
import com.raldarel.gallery.photomanager.AlbumAdapter;
import com.raldarel.gallery.photomanager.GalleryPageHolder;
import com.raldarel.gallery.photomanager.MediaLoaderTask;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.NativeAdListener2;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.DatabaseConfig;
import com.raldarel.gallery.photomanager.ViewFinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

 @SuppressLint({"WrongConstant"})
public class PrivateScreenActivity extends BaseActivity  implements superPinEntryAuthenticationListener {
    // Contextual action bar for multi-select; onPause and onActivityResult finish it whenever it
    // is non-null.
    public ActionMode actionMode;
    public AlbumAdapter mediaAdapter;
    public ShimmerFrameLayout shimmerLayout;
    public g_DBHelper dbHelper;

    // Entries that onActivityResult removes from the private table after a confirmed delete;
    // final, so the same list object lives for the whole activity.
    public final ArrayList<superCustomMediaPrivate> mediaList = new ArrayList<>();
    public boolean selectionMode;


    public MenuItem menuItem;


    public Timer timer;

    // Resource ids of the ten keypad digit views, in the order 1 to 9 and then 0; onCreate
    // resolves them into pinDots by index.
    public final int[] pinIds = {R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4, R.id.pin5, R.id.pin6, R.id.pin7, R.id.pin8, R.id.pin9, R.id.pin0};
    public ImageView[] pinDots;


    public InputMethodManager inputMethodManager;




    public RelativeLayout addLayout;

    public GalleryPageHolder views;


    // Counts failed PIN attempts for this activity instance; it is never reset, so the reveal at
    // three happens once.
    public int wrongPinCount = 0;


    public PlaceDatabaseHolder dbHolder;


    public FrameLayout adContainer;

    // Builds the whole screen in one pass; a missing view aborts creation before setContentView,
    // so later code can cast the holder's fields without null checks.
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glob.update_lang(this);
        Glob.applySavedTheme(this, Glob.savedTheme);

        // Bind the layout's views; a missing one ends in an exception naming its id
        View root = getLayoutInflater().inflate(R.layout.activity_private, null, false);
        RelativeLayout addLay = (RelativeLayout) ViewFinder.findChildViewById(R.id.add_lay, root);
        if (addLay == null) {
            throw missingView(root, R.id.add_lay);
        }
        LinearLayout exitAdText = (LinearLayout) ViewFinder.findChildViewById(R.id.exit_ad_txt, root);
        if (exitAdText == null) {
            throw missingView(root, R.id.exit_ad_txt);
        }
        FrameLayout frame = (FrameLayout) ViewFinder.findChildViewById(R.id.frame, root);
        if (frame == null) {
            throw missingView(root, R.id.frame);
        }
        GridView gridPrivate = (GridView) ViewFinder.findChildViewById(R.id.gvPrivate, root);
        if (gridPrivate == null) {
            throw missingView(root, R.id.gvPrivate);
        }
        ImageView imgBack = (ImageView) ViewFinder.findChildViewById(R.id.img_back, root);
        if (imgBack == null) {
            throw missingView(root, R.id.img_back);
        }
        ImageView imgBackMain = (ImageView) ViewFinder.findChildViewById(R.id.img_back_main, root);
        if (imgBackMain == null) {
            throw missingView(root, R.id.img_back_main);
        }
        ImageView imgSaver = (ImageView) ViewFinder.findChildViewById(R.id.img_saver, root);
        if (imgSaver == null) {
            throw missingView(root, R.id.img_saver);
        }
        LinearLayout layoutLock = (LinearLayout) ViewFinder.findChildViewById(R.id.layoutLock, root);
        if (layoutLock == null) {
            throw missingView(root, R.id.layoutLock);
        }
        View forgetView = ViewFinder.findChildViewById(R.id.lin_forget, root);
        if (forgetView == null) {
            throw missingView(root, R.id.lin_forget);
        }
        ImageView btnBack = (ImageView) ViewFinder.findChildViewById(R.id.btnBack, forgetView);
        if (btnBack == null) {
            throw missingView(forgetView, R.id.btnBack);
        }
        EditText edtPass = (EditText) ViewFinder.findChildViewById(R.id.edtPass, forgetView);
        if (edtPass == null) {
            throw missingView(forgetView, R.id.edtPass);
        }
        TextView edtQue = (TextView) ViewFinder.findChildViewById(R.id.edtQue, forgetView);
        if (edtQue == null) {
            throw missingView(forgetView, R.id.edtQue);
        }
        RelativeLayout forgetLayout = (RelativeLayout) forgetView;
        LinearLayout linPass = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_Pass, forgetView);
        if (linPass == null) {
            throw missingView(forgetView, R.id.lin_Pass);
        }
        LinearLayout linPin = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_pin, forgetView);
        if (linPin == null) {
            throw missingView(forgetView, R.id.lin_pin);
        }
        LinearLayout llDone = (LinearLayout) ViewFinder.findChildViewById(R.id.llDone, forgetView);
        if (llDone == null) {
            throw missingView(forgetView, R.id.llDone);
        }
        TextView txtForget = (TextView) ViewFinder.findChildViewById(R.id.txt_forget, forgetView);
        if (txtForget == null) {
            throw missingView(forgetView, R.id.txt_forget);
        }
        TextView txtPass = (TextView) ViewFinder.findChildViewById(R.id.txtPass, forgetView);
        if (txtPass == null) {
            throw missingView(forgetView, R.id.txtPass);
        }
        // forgetLayout is passed twice, so two holder fields refer to the same RelativeLayout.
        ForgotPasswordViews forgotViews = new ForgotPasswordViews(forgetLayout, btnBack, edtPass, edtQue,
                forgetLayout, linPass, linPin, llDone, txtForget, txtPass, 5);
        superPinView pinView = (superPinView) ViewFinder.findChildViewById(R.id.pinView, root);
        if (pinView == null) {
            throw missingView(root, R.id.pinView);
        }
        DotProgressBar progressBar = (DotProgressBar) ViewFinder.findChildViewById(R.id.progress, root);
        if (progressBar == null) {
            throw missingView(root, R.id.progress);
        }
        // These two views are only checked for presence and are not kept in the holder.
        if ((RelativeLayout) ViewFinder.findChildViewById(R.id.rel_toolbar, root) == null) {
            throw missingView(root, R.id.rel_toolbar);
        }
        if ((RelativeLayout) ViewFinder.findChildViewById(R.id.rlMain, root) == null) {
            throw missingView(root, R.id.rlMain);
        }
        LinearLayout noMediaLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.rlNoMedia, root);
        if (noMediaLayout == null) {
            throw missingView(root, R.id.rlNoMedia);
        }
        RelativeLayout pinLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rlPin, root);
        if (pinLayout == null) {
            throw missingView(root, R.id.rlPin);
        }
        RelativeLayout privateLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rlPrivate, root);
        if (privateLayout == null) {
            throw missingView(root, R.id.rlPrivate);
        }
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.shimmerLayout, root);
        if (shimmer == null) {
            throw missingView(root, R.id.shimmerLayout);
        }
        TextView tvForgotPass = (TextView) ViewFinder.findChildViewById(R.id.tvForgotpass, root);
        if (tvForgotPass == null) {
            throw missingView(root, R.id.tvForgotpass);
        }
        RelativeLayout rootLayout = (RelativeLayout) root;
        // From here on the code reaches views through this holder's fields, casting each one back
        // to its concrete type.
        this.views = new GalleryPageHolder(rootLayout, addLay, exitAdText, frame, gridPrivate, imgBack, imgBackMain,
                imgSaver, layoutLock, forgotViews, pinView, progressBar, noMediaLayout, pinLayout, privateLayout,
                shimmer, tvForgotPass);
        setContentView(rootLayout);

        this.dbHelper = new g_DBHelper(this);



        // Looked up again by id after setContentView, so these fields point at the same views
        // already stored in the holder.
        addLayout = (RelativeLayout) findViewById(R.id.add_lay);

        adContainer = (FrameLayout) findViewById(R.id.frame);

        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmerLayout);





        // Ad slot decision: if the small native flag is off the slot is hidden; if on and the
        // promotion-only flag is set, a promotion is shown only when the list is non-empty,
        // leaving the slot visible but empty otherwise; if not promotion-only, a Google native ad
        // loads only while the device is connected.
        if(Glob.small_native_google_show.equals("yes")){
            addLayout.setVisibility(View.VISIBLE);
            if(Glob.only_show_more_app_native_banner.equals("yes")){
                List<Moreapp_data> moreappList = RemoteConfigManager.moreapp_list;
                if(moreappList != null && moreappList.size() > 0){
                    showMoreAppBanner();
                }
            }else if (Glob.isConnected(this)) {
                loadNativeAd(adContainer, Glob.GOOGLE_SMALL_NATIVE_BANNER_PRIVATE);

            }

        }else{
            addLayout.setVisibility(View.GONE);
        }



        // Makes sure the shared storage folder exists before anything tries to write into it;
        // mkdirs also creates any missing parents.
        if (!Glob.mSdCard111.exists()) {
            Glob.mSdCard111.mkdirs();
        }






        // Initialize the database helper and open the database
        dbHolder = new PlaceDatabaseHolder(this);
        // The writable database is opened once here and kept on the holder, so it stays open for
        // the activity's lifetime.
        dbHolder.database = new DatabaseConfig(this).getWritableDatabase();


        // PrivateScreenClickListener instances share one class and are told apart by the index
        // passed with them, 0 to 4 in this method.
        views.imageView.setOnClickListener(new PrivateScreenClickListener(this,0));

        views.imageView2.setOnClickListener(new PrivateScreenClickListener(this,1));


        timer = new Timer();




        ((GridView) this.views.layoutG).setNumColumns(Integer.parseInt(g_SharedPref.getSharedPrefData(this, "GridColumn")));

        ((GridView) this.views.layoutG).setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);//CHOICE_MODE_MULTIPLE_MODAL
        ((GridView) this.views.layoutG).setMultiChoiceModeListener(null);
        ((GridView) this.views.layoutG).setNestedScrollingEnabled(true);




        ((superPinView) this.views.pagerView).setModeAuthenticate(this);


        this.inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        ((TextView) ((ForgotPasswordViews) this.views.layoutH).cleanerLayout).setText(g_SharedPref.getSharedPrefData(this, "SecurityQue"));


        // One ImageView per id in pinIds, same index, so pinDots[9] is the view for digit 0.
        this.pinDots = new ImageView[10];
        for (int i = 0; i < 10; i++) {
            this.pinDots[i] = (ImageView) findViewById(this.pinIds[i]);
        }

        ((LinearLayout) ((ForgotPasswordViews) this.views.layoutH).rootLayout).setVisibility(View.VISIBLE);
        ((TextView) ((ForgotPasswordViews) this.views.layoutH).whatsappStatus).setVisibility(View.GONE);
        ((LinearLayout) ((ForgotPasswordViews) this.views.layoutH).privateLayout).setVisibility(View.GONE);

        this.views.titleText.setOnClickListener(new PrivateScreenClickListener(this,2));

        ((ImageView) ((ForgotPasswordViews) this.views.layoutH).favourite).setOnClickListener(new PrivateScreenClickListener(this,3));

        ((LinearLayout) ((ForgotPasswordViews) this.views.layoutH).lock).setOnClickListener(new PrivateScreenClickListener(this,4));




        ((RelativeLayout) views.layoutD).setVisibility(View.VISIBLE);
        ((RelativeLayout) views.layoutE).setVisibility(View.GONE);


        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "privatescreen_act_onCreat");

    }

    // Returns rather than throws, so call sites can write "throw missingView(...)" and the
    // compiler sees that the branch ends; the message carries the full resource name of the
    // missing id.
    private static NullPointerException missingView(View parent, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }


    // Fills the ad frame with a promotion card for the next entry of moreapp_list, replacing
    // whatever the frame held before, and hides the loading shimmer.
    public void showMoreAppBanner() {
        shimmerLayout.setVisibility(View.GONE);
        View bannerView = getLayoutInflater().inflate(R.layout.banner_clone, null);

        ImageView appIcon = (ImageView) bannerView.findViewById(R.id.app_icon);
        TextView appTitle = (TextView) bannerView.findViewById(R.id.app_title);
        TextView appDescription = (TextView) bannerView.findViewById(R.id.app_des);
        Button actionButton = (Button) bannerView.findViewById(R.id.button_action);

        adContainer.removeAllViews();
        adContainer.addView(bannerView);

        // Round-robin index: the counter is advanced before use and wraps to 0 when it reaches the
        // list size. With 3 entries and a counter of 2 it becomes 3, equals the size and resets to
        // 0, so entry 0 is shown; starting from 0, the first card shown is entry 1.
        Glob.ad_counter = Glob.ad_counter + 1;
        if (RemoteConfigManager.moreapp_list.size() == Glob.ad_counter) {
            Glob.ad_counter = 0;
        }

        int storedAPI = (Glob.ad_counter);

        com.bumptech.glide.GlideApp.getRetriever(this)
                .get(this)
                .load(RemoteConfigManager.moreapp_list.get(storedAPI).getAppIcon())
                .into(appIcon);

        appTitle.setText(RemoteConfigManager.moreapp_list.get(storedAPI).getAppName());
        appDescription.setText(RemoteConfigManager.moreapp_list.get(storedAPI).getAppDescription());
        actionButton.setText("Install");

        // The same stored index goes to both listeners, tag 0 for a tap on the card and 1 for the
        // button, so both act on the entry shown.
        bannerView.setOnClickListener(new MoreAppClickListener2(this, storedAPI, 0));

        actionButton.setOnClickListener(new MoreAppClickListener2(this, storedAPI, 1));


        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "private_moreads_Banner_show");
    }

    // Requests one Google native ad for the given unit id; NativeAdLoadListener renders the loaded
    // ad into adFrame, and NativeAdListener2 receives the load events for this screen.
    public void loadNativeAd(final FrameLayout adFrame, String unitId) {
        AdLoader adLoader = new AdLoader.Builder(this, unitId)
                .forNativeAd(new NativeAdLoadListener(this, adFrame))
                .withAdListener(new NativeAdListener2(PrivateScreenActivity.this, 3))
                .build();

        // The content rating limit from Glob travels as an AdMob network extra attached to the
        // request.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);

        adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the delete request code with an OK result; a cancelled or failed request
        // changes nothing.
        if (resultCode == RESULT_OK && requestCode == Glob.REQUEST_CODE_DELETE) {
            // Each entry is removed by media id from the private table and by object equality from
            // selectedItems.
            for (int i = 0; i < this.mediaList.size(); i++) {
                this.dbHelper.removeFromPrivate(this.mediaList.get(i).getMediaId());
                this.selectedItems.remove(this.mediaList.get(i));
            }
            if (this.actionMode != null) {
                this.actionMode.finish();
            }
            // With nothing left selected, the ad slot is hidden and the empty-state view shown;
            // otherwise the adapter, if one exists, is told to redraw.
            if (this.selectedItems.size() <= 0) {
                addLayout.setVisibility(View.GONE);
                this.views.layoutC.setVisibility(View.VISIBLE);
            } else if (this.mediaAdapter != null) {
                addLayout.setVisibility(View.VISIBLE);
                this.mediaAdapter.notifyDataSetChanged();
            }
            Glob.showtoast(this, getResources().getString(R.string.toast_dele_success));
        }
    }

    // Logs the event and asks Google_inter_ads to show an interstitial before the normal back
    // handling closes the activity.
    @Override
    public void onBackPressed() {
        MyApplication.firebaseAnalytics.logEvent(new Bundle(), "privatescreen_act_onBack");
        Google_inter_ads.googleinter_show(this,"private_act_onback");
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {


            // Stops the Timer created in onCreate; any exception from the cancel is swallowed so
            // destruction carries on.
            timer.cancel();
        } catch (Exception e) {
        }

    }

// Sets the app-open ad flag first, then opens the link with an ACTION_VIEW intent; if no activity
// handles it directly, it retries through a system chooser.
public void openUrl(Context context, String Url) {
    AppOpenManagerAds.check_ShowingAd = true;
    try {
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Url)));
    } catch (ActivityNotFoundException e) {
        e.printStackTrace();
        context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(Url)), null));
    }
}


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home arrow goes through onBackPressed, so it logs and may show the interstitial as
        // the back key does; super is still called afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }




    @Override
    public void onPause() {
        super.onPause();
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "privatescreen_act_onPause");
        // Closing the contextual action bar on pause means selection mode does not survive leaving
        // the screen.
        if (this.actionMode != null) {
            this.actionMode.finish();
        }
    }


    @Override
    public void onPinWrong() {
        this.wrongPinCount++;

        // Exactly on the third failure the titleText view is shown; later failures only raise the
        // count, and the view stays visible.
        if (wrongPinCount == 3) {
            views.titleText.setVisibility(View.VISIBLE);
        }
    }


    // Clears the typed digits, swaps the lock layout for the content layout, and starts loading
    // the private media in the background.
    @Override
    public void onPinCorrect() {
        ((superPinView) this.views.pagerView).clearPin();
        ((RelativeLayout) this.views.layoutD).setVisibility(View.GONE);
        ((RelativeLayout) this.views.layoutE).setVisibility(View.VISIBLE);
        MyApplication.firebaseAnalytics.logEvent(new Bundle(), "privatescreen_act_loaddata");
        new MediaLoaderTask(this).execute(new Void[0]);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Theme is re-applied on every resume as well as in onCreate.
        Glob.applySavedTheme(this, Glob.savedTheme);
        MyApplication.firebaseAnalytics.logEvent(new Bundle(), "privatescreen_act_onResume");
        // Starts a fresh MediaLoaderTask on every resume, including the first one right after
        // onCreate, whether or not the PIN has been entered.
        new MediaLoaderTask(this).execute(new Void[0]);

    }

    // Selected grid entries; onActivityResult drops deleted items from it and uses its size to
    // pick between the empty-state view and refreshing the adapter.
    public ArrayList<superCustomMediaPrivate> selectedItems = new ArrayList<>();


    @Override
    public void onStart() {
        super.onStart();
    }
}
