/*
 * Shows the videos of one album in a resizable grid, with a banner slot, sorting, a copy/move
 * dialog and deletion of selected items. onCreate binds the layout, picks a banner source from the
 * Glob flags, and refills the shared static g_Constants.VIDEO_LIST with the items of
 * VIDEO_ALBUM_LIST whose bucket id matches the intent's bucket id. It then sorts that list and
 * attaches AlbumAdapter plus the click and multi-choice handlers, but only when the list has
 * items. onResume re-registers the USB receiver, reapplies the saved column count and refreshes
 * the grid or finishes when the list is empty; onDestroy unregisters the receiver. Because
 * VIDEO_LIST and selectedVideos are static, other screens and the delete result in
 * onActivityResult act on the same lists this grid shows.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;
import com.raldarel.gallery.photomanager.FolderAdapter;
import com.raldarel.gallery.photomanager.BannerAdListener;
import com.raldarel.gallery.photomanager.UsbStateReceiver;
import com.raldarel.gallery.photomanager.DialogDismissListener2;
import com.raldarel.gallery.photomanager.VideoAlbumFragment;
import com.raldarel.gallery.photomanager.GridItemClickListener;
import com.raldarel.gallery.photomanager.DialogClickListener3;
import com.raldarel.gallery.photomanager.AlbumAdapter;
import com.raldarel.gallery.photomanager.MoreAppClickListener3;
import com.raldarel.gallery.photomanager.GridScrollListener;
import com.raldarel.gallery.photomanager.TimeLineFragment;
import com.raldarel.gallery.photomanager.ToolbarClickListener2;
import com.raldarel.gallery.photomanager.AlbumItemBinding;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.FolderItemClickListener;
import com.raldarel.gallery.photomanager.MultiChoiceActionHandler;
import com.raldarel.gallery.photomanager.MediaAsyncTask;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.ResizableGridView;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;
import com.raldarel.gallery.photomanager.PinchTouchListener;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.ViewFinder;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

/**
 * State is kept in public fields, and several listener objects are built with this activity and a
 * number as arguments, such as ToolbarClickListener2, GridItemClickListener and
 * MultiChoiceActionHandler.
 */
public class VideoItemActivity extends BaseActivity {
    /**
     * Raw static list, so it is shared by every instance and outlives one; onActivityResult casts
     * each element to superCustomMedia, so anything else stored here would throw
     * ClassCastException there.
     */
    public static final ArrayList selectedVideos = new ArrayList<>();
    public static int sortOption = 2;
    public Dialog copyMoveDialog;

    public AlbumAdapter adapter;
    public ActionMode actionMode;

    public String albumName, bucketId;

    public boolean isSelectAll;
    public MenuItem searchMenuItem;
    public Timer refreshTimer;
    public int pinchHintCount;
    /**
     * Chooses the title showCopyMoveDialog sets: true gives the copy-to string, false the move-to
     * string.
     */
    public boolean isCopyMode = true;
    public String sortKey;
    /**
     * Final and built once in the constructor, so the object onResume registers is the same one
     * onDestroy unregisters.
     */
    public final UsbStateReceiver usbReceiver;
    /**
     * onResume scrolls the grid to this position; the default 0 is the top.
     */
    public int scrollPosition;
    /**
     * When true, an empty list triggers a reload through MediaAsyncTask instead of finishing, and
     * a back press sets Glob.camera_click first.
     */
    public boolean loadFromCamera=false;
    /**
     * Created in onCreate; onActivityResult removes deleted items from favorites through it and
     * then closes it.
     */
    public g_DBHelper dbHelper;
    public DotProgressBar progressBar;

    /**
     * Assigned in onCreate only after every required child view was found, so later code can use
     * its fields without null checks.
     */
    public AlbumItemBinding views;

    public AdView adView;
    public FrameLayout adFrameLayout;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout bannerLayout;

    /**
     * Alias of this, used as the Context for the dialog, the folder adapter, the database helper
     * and AlbumAdapter.
     */
    public final VideoItemActivity self = this;

    public VideoItemActivity() {
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The second argument is passed through to UsbStateReceiver unchanged.
        usbReceiver = new UsbStateReceiver(this, 7);
    }

    /**
     * Rotates through RemoteConfigManager.moreapp_list by advancing Glob.ad_counter before reading
     * it and wrapping to 0 when it reaches the list size. Example with 3 entries: counter 2
     * becomes 3, wraps to 0, and entry 0 is shown; counter 0 becomes 1 and entry 1 is shown. The
     * list must be non-null and non-empty, which onCreate checks before calling.
     */
    public final void loadMoreAppBanner (){
        // The placeholder shimmer is hidden because this banner is built from local data rather
        // than loaded from the network.
        shimmerLayout.setVisibility(View.GONE);

        View moreapp_banner = getLayoutInflater().inflate(R.layout.banner_clone, null);
        ImageView imageView = moreapp_banner.findViewById(R.id.app_icon);
        TextView app_title = moreapp_banner.findViewById(R.id.app_title);
        TextView app_des = moreapp_banner.findViewById(R.id.app_des);
        Button button = moreapp_banner.findViewById(R.id.button_action);
        // Clearing the container first keeps repeated calls from stacking banners.
        bannerLayout.removeAllViews();
        bannerLayout.addView(moreapp_banner);
        Glob.ad_counter++;
        if (RemoteConfigManager.moreapp_list.size() == Glob.ad_counter) {
            Glob.ad_counter = 0;
        }
        // The index is copied once so the icon, title, description and both listeners all use the
        // same entry.
        int count = Glob.ad_counter;
        com.bumptech.glide.GlideApp.getRetriever(this).get(this)
                .load(RemoteConfigManager.moreapp_list.get(count).getAppIcon())
                .into(imageView);
        app_title.setText(RemoteConfigManager.moreapp_list.get(count).getAppName());
        app_des.setText(RemoteConfigManager.moreapp_list.get(count).getAppDescription());
        button.setText("Install");
        // Both listeners get the same index; the last argument, 0 for the whole banner and 1 for
        // the button, tells them which view was tapped.
        moreapp_banner.setOnClickListener(new MoreAppClickListener3(this, count, 0));
        button.setOnClickListener(new MoreAppClickListener3(this, count, 1));
    }

    /**
     * Builds an adaptive anchored banner sized to the banner container in density-independent
     * pixels, loads it, and hands adLayout and context to BannerAdListener.
     */
    public final void loadAdMobBanner (Context context, String ad_unit_id, LinearLayout adLayout){
        adView = new AdView(context);
        adView.setAdUnitId(ad_unit_id);
        Bundle extras = new Bundle();
        // The content rating is passed to the AdMob adapter as a network extras bundle on the
        // request.
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        BaseAdView adView = this.adView;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        float adWidthPixels = bannerLayout.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are converted to dp by dividing by density. Example: a 1080 px width at density
        // 2.75 gives 392.7, truncated to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new BannerAdListener(this, adLayout, context, 1));
    }

    /**
     * Sets the app-open flag before leaving the app, then opens the URL with a VIEW intent; if no
     * activity handles it directly, the same intent is retried through a system chooser.
     */
    public final void openUrl(Context context, String url) {
        AppOpenManagerAds.check_ShowingAd = true;
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(url)), null));
            return;
        }
    }

    /**
     * Acts only when VIDEO_LIST is empty. It reloads media for the camera flow, or otherwise
     * finishes and switches to the no-data view.
     */
    public final void checkVideoListOrFinish() {
        if (g_Constants.VIDEO_LIST.size() <= 0) {
            if (loadFromCamera) {
                MediaAsyncTask mediaAsyncTask = new MediaAsyncTask(this);
                mediaAsyncTask.execute(new Void[0]);
            } else {
                // finish() does not return from this method, so the views below are still updated
                // while the activity closes.
                finish();
                if (g_Constants.VIDEO_LIST.size() == 0) {
                    views.tvNodata.setVisibility(View.VISIBLE);
                    ((ResizableGridView) views.gvAlbumItem).setVisibility(View.GONE);

                }
            }
        }
    }


    /**
     * Builds a full-width dialog anchored at the bottom with a transparent background and lists
     * target folders from g_Constants.VideoList, which is a separate list from VIDEO_LIST. The
     * cancel button, the create-new button and the folder grid each get a listener that receives
     * the dialog.
     */
    public final void showCopyMoveDialog() {
        Dialog dialog = new Dialog(self);
        dialog.setContentView(R.layout.dialog_move_copy);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and touches outside do not close it, so it closes only through its own
        // controls.
        dialog.setCancelable(false);
        if (this.isCopyMode) {
            TextView textView = dialog.findViewById(R.id.tvCopyTitle);
            textView.setText(getResources().getString(R.string.str_copy_to));
        } else {
            TextView textView2 = dialog.findViewById(R.id.tvCopyTitle);
            textView2.setText(getResources().getString(R.string.str_move_to));
        }
        dialog.findViewById(R.id.tvCopyCancel).setOnClickListener(new DialogClickListener3(this, dialog,0));
        GridView gridView = dialog.findViewById(R.id.lvFolder);
        gridView.setAdapter(new FolderAdapter(self, g_Constants.VideoList));
        gridView.setOnItemClickListener(new FolderItemClickListener(2,this,dialog));
        dialog.findViewById(R.id.tvCreateNew).setOnClickListener(new DialogClickListener3(this, dialog, 1));
        dialog.show();
        // Set after show so leaving or returning while the dialog is open is treated as an
        // ad-related state change.
        AppOpenManagerAds.check_ShowingAd = true;
        dialog.setOnDismissListener(new DialogDismissListener2(this,28));
    }



    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only a confirmed delete request removes the selected items locally. Every other result, including a cancel, just closes the selection mode below.
        if (i2 == Activity.RESULT_OK && i == Glob.REQUEST_CODE_DELETE) {
            // Each selected item is removed from the shared VIDEO_LIST and from favorites by its
            // media id. List.remove(Object) removes only the first equal element.
            int i3 = 0;
            while (i3 < selectedVideos.size()) {
                g_Constants.VIDEO_LIST.remove(selectedVideos.get(i3));
                dbHelper.removeFromFavorite(((superCustomMedia) selectedVideos.get(i3)).getMediaId());
                i3++;
            }
            // Closed once after the loop rather than after each removal.
            dbHelper.close();

            // Refreshes the timeline and video album screens through their static instances; a
            // null instance is skipped. Any exception, including one from an unset
            // VideoAlbumFragment.adapter, is swallowed so the toast and closing the selection
            // still run.
            try {
                if (TimeLineFragment.instance != null) {
                    TimeLineFragment.instance.refreshData();
                }
                if (VideoAlbumFragment.instance != null) {
                    VideoAlbumFragment.instance.fetchVideos();
                }
                VideoAlbumFragment.adapter.notifyDataSetChanged();
            } catch (Exception unused) {
            }

            Glob.showtoast(this, getResources().getString(R.string.toast_add_bin));
            // Ending the action mode leaves multi-select after the deletion.
            ActionMode actionMode2 = this.actionMode;
            if (actionMode2 != null) {
                actionMode2.finish();
                return;
            }
            return;
        }
        ActionMode actionMode3 = this.actionMode;
        if (actionMode3 != null) {
            actionMode3.finish();
        }
    }



    @Override
    public final void onBackPressed()
    {
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "videoitem_act_onBack");

        // Both branches call super; the camera flow only adds setting Glob.camera_click first.
        if (loadFromCamera){
            Glob.camera_click=true;
            super.onBackPressed();
        }
        else {
            super.onBackPressed();

        }


    }



    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Theme and language are applied before the layout is inflated below.
        Glob.applySavedTheme(this, Glob.savedTheme);
        Glob.update_lang(this);
        this.dbHelper = new g_DBHelper(self);
        Random rand = new Random();
        rand.nextInt(3);

        // Bind the layout's views; a view missing from the layout is a fatal error.
        View view = getLayoutInflater().inflate(R.layout.activity_album_item, null, false);
        // Holds the id of the view looked up last, so the exception names exactly the view that
        // was missing.
        int id;
        bound:
        {
            missingId:
            {
                id = R.id.banner_txt;
                TextView bannerText = (TextView) ViewFinder.findChildViewById(id, view);
                if (bannerText == null) {
                    break missingId;
                }
                id = R.id.frm_layout;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(id, view);
                if (frameLayout == null) {
                    break missingId;
                }
                id = R.id.gvAlbumItem;
                ResizableGridView gvAlbumItem = (ResizableGridView) ViewFinder.findChildViewById(id, view);
                if (gvAlbumItem == null) {
                    break missingId;
                }
                id = R.id.img_back;
                ImageView imgBack = (ImageView) ViewFinder.findChildViewById(id, view);
                if (imgBack == null) {
                    break missingId;
                }
                id = R.id.img_scrollto_top;
                ImageView imgScrolltoTop = (ImageView) ViewFinder.findChildViewById(id, view);
                if (imgScrolltoTop == null) {
                    break missingId;
                }
                id = R.id.img_sort;
                ImageView imgSort = (ImageView) ViewFinder.findChildViewById(id, view);
                if (imgSort == null) {
                    break missingId;
                }
                id = R.id.ivPinch;
                ImageView ivPinch = (ImageView) ViewFinder.findChildViewById(id, view);
                if (ivPinch == null) {
                    break missingId;
                }
                id = R.id.ll_banner;
                LinearLayout llBanner = (LinearLayout) ViewFinder.findChildViewById(id, view);
                if (llBanner == null) {
                    break missingId;
                }
                id = R.id.llMain;
                // llMain is only checked for presence; it is not passed to the binding.
                if ((RelativeLayout) ViewFinder.findChildViewById(id, view) == null) {
                    break missingId;
                }
                id = R.id.progress;
                DotProgressBar progress = (DotProgressBar) ViewFinder.findChildViewById(id, view);
                if (progress == null) {
                    break missingId;
                }
                id = R.id.rel_toolbar;
                RelativeLayout relToolbar = (RelativeLayout) ViewFinder.findChildViewById(id, view);
                if (relToolbar == null) {
                    break missingId;
                }
                id = R.id.shimmerLayout;
                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewFinder.findChildViewById(id, view);
                if (shimmer == null) {
                    break missingId;
                }
                id = R.id.swipeRecent;
                SwipeRefreshLayout swipeRecent = (SwipeRefreshLayout) ViewFinder.findChildViewById(id, view);
                if (swipeRecent == null) {
                    break missingId;
                }
                id = R.id.tvBack;
                TextView tvBack = (TextView) ViewFinder.findChildViewById(id, view);
                if (tvBack == null) {
                    break missingId;
                }
                id = R.id.tvNodata;
                LinearLayout tvNodata = (LinearLayout) ViewFinder.findChildViewById(id, view);
                if (tvNodata == null) {
                    break missingId;
                }
                id = R.id.tvTooltitle;
                TextView tvTooltitle = (TextView) ViewFinder.findChildViewById(id, view);
                if (tvTooltitle == null) {
                    break missingId;
                }
                // The layout root must be a RelativeLayout, or this cast throws
                // ClassCastException.
                RelativeLayout rootLayout = (RelativeLayout) view;
                views = new AlbumItemBinding(rootLayout, bannerText, frameLayout, gvAlbumItem, imgBack,
                        imgScrolltoTop, imgSort, ivPinch, llBanner, progress, relToolbar, shimmer,
                        swipeRecent, tvBack, tvNodata, tvTooltitle);
                // The content view is set only after every lookup succeeded.
                setContentView(rootLayout);
                break bound;
            }
            // getResourceName gives the full package:type/name form of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        AppOpenManagerAds.check_ShowingAd = false;


        // These lookups return the same views the binding already holds, now reached through the
        // content view.
        bannerLayout = findViewById(R.id.ll_banner);
        TextView bannerTxt = findViewById(R.id.banner_txt);
        adFrameLayout = findViewById(R.id.frm_layout);
        shimmerLayout = findViewById(R.id.shimmerLayout);


        // Three cases: banner enabled with more-app-only set shows the more-app banner when the
        // remote list has entries; banner enabled otherwise loads AdMob only when a connection
        // exists; banner disabled hides the whole ad frame.
        if (Glob.banner_google_show.equals("yes")) {
            if (Glob.only_show_more_app_banner.equals("yes")) {
                if (RemoteConfigManager.moreapp_list != null && RemoteConfigManager.moreapp_list.size() > 0) {
                    loadMoreAppBanner();
                }
            } else {
                if (Glob.isConnected(this)) {
                    loadAdMobBanner(this, Glob.GOOGLE_BANNER_VIDEO, bannerLayout);
                }
            }
        } else {
            adFrameLayout.setVisibility(View.GONE);
        }


        // Pull-to-refresh is turned off on this screen.
        views.swipeRecent.setEnabled(false);
        MyApplication.firebaseAnalytics.logEvent(new Bundle(), "videoitem_act_onCreat");


        // The launching intent must carry extras; if getExtras() returns null, this line throws
        // NullPointerException.
        albumName = getIntent().getExtras().getString(g_Constants.INT_albumName);
        bucketId = getIntent().getExtras().getString(g_Constants.INT_bucketId);

        views.tvTooltitle.setText(albumName);
        views.tvNodata.setVisibility(View.GONE);

        ((ResizableGridView) views.gvAlbumItem).setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        ((ResizableGridView) views.gvAlbumItem).setMultiChoiceModeListener(null);

        ((ResizableGridView) views.gvAlbumItem).setTextFilterEnabled(true);

        ((ResizableGridView) views.gvAlbumItem).setOnScrollListener(new GridScrollListener(this,1));

        // One listener class serves all toolbar controls; the index selects the action: 0 scroll
        // to top, 1 sort, 2 back image, and 3 for tvBack below.
        views.imgScrolltoTop.setOnClickListener(new ToolbarClickListener2(this,0));
        views.imgSort.setOnClickListener(new ToolbarClickListener2(this,1));
        views.imgBack.setOnClickListener(new ToolbarClickListener2(this,2));

        views.ivPinch.setOnTouchListener(new PinchTouchListener(this, 6));

        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);

        findViewById(R.id.tvBack).setOnClickListener(new ToolbarClickListener2(this,3));
        if (progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }

        try {
            // The shared list is cleared before refilling so items from a previously opened album
            // do not remain.
            g_Constants.VIDEO_LIST.clear();
        } catch (Exception e) {

        }

        adapter = null;
        SQLiteOpenHelper db = new g_DBHelper(self);
        // Keeps only items of the opened album. Example: with bucketId "B" and album items whose
        // buckets are A, B, B, only the last two are added, in their original order.
        for (superCustomMedia c : g_Constants.VIDEO_ALBUM_LIST) {

            if (c.getMediaBucketId().equals(bucketId)) {
                g_Constants.VIDEO_LIST.add(c);
            }
        }

        // Runs after the list is filled and before the adapter is created.
        g_AppUtils.sortVideoAlbumList(this);


        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }

        db.close();

        if (g_Constants.VIDEO_LIST==null){
            finish();
        }else if (g_Constants.VIDEO_LIST.size()>0){
            adapter = null;
            adapter = new AlbumAdapter(this,self);
            ((ResizableGridView) views.gvAlbumItem).setAdapter(adapter);
            ((ResizableGridView) views.gvAlbumItem).setOnItemClickListener(new GridItemClickListener(this,5));  // set item click listener
            ((ResizableGridView) views.gvAlbumItem).setMultiChoiceModeListener(new MultiChoiceActionHandler(this,4));
        }else {
            Glob.showtoast(self , getResources().getString(R.string.toast_no_img));

        }

        // Cancelled in onDestroy.
        refreshTimer =new Timer();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sorticon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Unregisters the receiver that onResume registered and cancels the timer, ignoring any
     * exception from the cancel.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        System.gc();
        unregisterReceiver(this.usbReceiver);
        try {
            refreshTimer.cancel();
        } catch (Exception unused) {
        }
    }

    /**
     * Each sort option saves the choice, re-sorts the shared list, notifies the adapter and sets
     * it again so the grid rebuilds from the start. Home goes through onBackPressed so its
     * analytics and camera flag apply; false leaves other items to other handlers.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.date_ASC:
                g_SharedPref.setVideoAlbumListSort(this, g_SharedPref.DATE_ASC);
                g_AppUtils.sortVideoAlbumList(this);
                // adapter is null when the album was empty in onCreate, so only the saved choice
                // and the sort apply then.
                if (adapter != null) adapter.notifyDataSetChanged();
                ((ResizableGridView) views.gvAlbumItem).setAdapter(adapter);
                return true;
            case R.id.date_DESC:
                g_SharedPref.setVideoAlbumListSort(this, g_SharedPref.DATE_DESC);
                g_AppUtils.sortVideoAlbumList(this);
                if (adapter != null) adapter.notifyDataSetChanged();
                ((ResizableGridView) views.gvAlbumItem).setAdapter(adapter);
                return true;
            case R.id.name_ASC:
                g_SharedPref.setVideoAlbumListSort(this, g_SharedPref.NAME_ASC);
                g_AppUtils.sortVideoAlbumList(this);
                if (adapter != null) adapter.notifyDataSetChanged();
                ((ResizableGridView) views.gvAlbumItem).setAdapter(adapter);
                return true;
            case R.id.name_DESC:
                g_SharedPref.setVideoAlbumListSort(this, g_SharedPref.NAME_DESC);
                g_AppUtils.sortVideoAlbumList(this);
                if (adapter != null) adapter.notifyDataSetChanged();
                ((ResizableGridView) views.gvAlbumItem).setAdapter(adapter);
                return true;
            case R.id.size_ASC:
                g_SharedPref.setVideoAlbumListSort(this, g_SharedPref.SIZE_ASC);
                g_AppUtils.sortVideoAlbumList(this);
                if (adapter != null) adapter.notifyDataSetChanged();
                ((ResizableGridView) views.gvAlbumItem).setAdapter(adapter);
                return true;
            case R.id.size_DESC:
                g_SharedPref.setVideoAlbumListSort(this, g_SharedPref.SIZE_DESC);
                g_AppUtils.sortVideoAlbumList(this);
                if (adapter != null) adapter.notifyDataSetChanged();
                ((ResizableGridView) views.gvAlbumItem).setAdapter(adapter);
                return true;
            case android.R.id.home:
                onBackPressed();

                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();

    }

    @Override
    public final void onResume() {
        super.onResume();
        Glob.applySavedTheme(this, Glob.savedTheme);
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "video_item_onResume");
        AppOpenManagerAds.check_ShowingAd = false;

        // Listens only for USB device attach and detach broadcasts.
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(this.usbReceiver, filter);
        // A stored value of 0 means the default of 3 columns. Example: "4" gives 4 columns, "0"
        // gives 3. A non-numeric value makes parseInt throw NumberFormatException.
        int savedColumnsCount = Integer.parseInt(g_SharedPref.getSharedPrefData(this, "GridColumn")) == 0 ? 3 : Integer.parseInt(g_SharedPref.getSharedPrefData(this, "GridColumn"));
        int pinchHintCount = g_SharedPref.getPinchHintVideo(this);
        this.pinchHintCount = pinchHintCount;
        // The pinch hint stays visible while the stored counter is below 1.
        if (pinchHintCount < 1) {
            views.ivPinch.setVisibility(View.VISIBLE);
        } else {
            views.ivPinch.setVisibility(View.GONE);
        }
        ((ResizableGridView) views.gvAlbumItem).setNumColumns(savedColumnsCount);

        // Skipped while a selection is active or when no adapter was created. Otherwise the grid
        // refreshes, or the activity finishes if the shared list was emptied while it was away.
        if (actionMode == null && adapter != null) {
            if (g_Constants.VIDEO_LIST.size() > 0) {
                adapter.notifyDataSetChanged();
            } else {
                finish();
                if (g_Constants.VIDEO_LIST.size() == 0) {
                    views.tvNodata.setVisibility(View.VISIBLE);
                    ((ResizableGridView) views.gvAlbumItem).setVisibility(View.GONE);
                }
            }

        }
        // Restores the last scroll position; any failure is ignored.
        try {
            ((ResizableGridView) views.gvAlbumItem).scrollToPosition(scrollPosition);
        } catch (Exception e) {
        }
        // A selection left over from before the pause is closed and cleared here. This relies on
        // adapter being set whenever an action mode exists.
        if (actionMode != null) {
            actionMode.finish();
            adapter.clearSelection();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
