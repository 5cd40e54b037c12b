/*
 * Adapts one stored object to several listener interfaces: each callback casts target to the
 * concrete type it expects, and type picks between alternative behaviours where one callback
 * serves more than one caller. Callers must pair each callback with a matching target, since a
 * wrong pairing fails with ClassCastException at the cast. Album menu clicks read the selected
 * album from shared static lists in g_Constants at the holder's position and fill a static cache
 * with that album's items. They then either start a background task or show a dialog whose buttons
 * get indexed click listeners. Other callbacks forward an activity result, clear a static ad flag,
 * read a cached preference or refresh a screen.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.RecentActivity;
import com.raldarel.gallery.photomanager.Activityy.SplashActivityNew;
import com.raldarel.gallery.photomanager.ModelClass.superAlbum;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public final class DispatchingListener implements StreamOpener, LanguageProvider, DataRefreshListener, AdFlagListener, ResultCallback2, PopupItemClickListener {
    /**
     * The single object all callbacks act on; each method casts it to its own expected type, so it
     * must match the callbacks actually invoked on this instance.
     */
    public final Object target;
    /**
     * Selects the branch in onRefresh (3 versus any other value) and in onMenuItemClick (6 versus
     * any other value); it is public and non-final, so it can be changed after construction.
     */
    public int type;

    public DispatchingListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void resetAdShowingFlag() {
        // Clears a static flag shared across the app rather than state of this instance, so the
        // change is seen by every user of AppOpenManagerAds.
        AppOpenManagerAds.check_ShowingAd = false;
    }

    @Override
    public void onResult(Object obj) {
        // The result must be an ActivityResultData and target a SplashActivityNew; the request
        // code comes from the activity's pendingRequestCode field, while result code and data come
        // from the result object.
        ActivityResultData activityResultData = (ActivityResultData) obj;
        SplashActivityNew splashActivityNew = (SplashActivityNew) this.target;
        splashActivityNew.onActivityResult(splashActivityNew.pendingRequestCode, activityResultData.resultCode, activityResultData.data);
        // Reset to -1 after delivery so the same request code is not replayed with a later result.
        splashActivityNew.pendingRequestCode = -1;
    }

    @Override
    public void onRefresh() {
        switch (this.type) {
            // Type 3 only stops the RecentActivity pull-to-refresh spinner and loads nothing.
            case 3:
                ((RecentActivity) this.target).swipeRefresh.setRefreshing(false);
                return;
            default:
                // Every type other than 3 expects a VideoAlbumFragment target and starts a new
                // MediaLoaderTask for it; the empty Void array is the task's parameter list.
                new MediaLoaderTask((VideoAlbumFragment) this.target).execute(new Void[0]);
                return;
        }
    }

    public int size2() {
        // Target must be an ItemList here; the count is read from it directly.
        return ((ItemList) this.target).size();
    }

    @Override
    public InputStream openStream(Object obj, String str) {
        // The kind is compared by ordinal position, so reordering ContentKind's constants changes
        // which kinds are rejected; the first two ordinals throw IllegalStateException and all
        // others go to the target, which must itself be a StreamOpener.
        int ordinal = ContentKind.parse(str).ordinal();
        if (ordinal == 0 || ordinal == 1) {
            throw new IllegalStateException();
        }
        return ((StreamOpener) this.target).openStream(obj, str);
    }

    @Override
    public String getLanguage() {
        // The cast requires a LoggerImpl target and getClass throws if it is null, but the
        // returned value comes from PreferenceCache, not from the target.
        Object obj = this.target;
        ((LoggerImpl) obj).getClass();
        // Reads the cached "PREFS_OS_LANGUAGE" entry under PreferenceCache.TAG, with "en" passed
        // as the default.
        return PreferenceCache.getString(PreferenceCache.TAG, "PREFS_OS_LANGUAGE", "en");
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Type 6 drives the photo album list (AlbumListAdapter with
        // g_Constants.superAlbumListNew); any other type drives the video album list
        // (VideoAlbumAdapter with g_Constants.VideoList). Both branches handle the same three item
        // ids and return true even for an id they ignore, so the click is always consumed.
        switch (this.type) {
            case 6:
                int itemId = menuItem.getItemId();
                if (itemId != R.id.add_to_private) {
                    if (itemId != R.id.delete) {
                        if (itemId == R.id.detail) {
                            AdapterHolder adapterHolder = (AdapterHolder) this.target;
                            AlbumListAdapter albumListAdapter = (AlbumListAdapter) adapterHolder.adapter;
                            // The holder's position indexes superAlbumListNew, so it must lie
                            // within that list; the detail view gets the bucket's photo count
                            // computed by the adapter plus the album object itself.
                            g_AppUtils.getAlbumDetail(albumListAdapter.activity, albumListAdapter.countPhotosInBucket(g_Constants.superAlbumListNew.get(adapterHolder.position).getMediaBucketId()), g_Constants.superAlbumListNew.get(adapterHolder.position), g_Constants.PHOTO_ARRAY_LIST);
                        }
                    } else {
                        // The static cache is cleared before refilling so it holds only the
                        // selected bucket's photos, never leftovers from an earlier selection.
                        AlbumListAdapter.cachedAlbums.clear();
                        AdapterHolder adapterHolder2 = (AdapterHolder) this.target;
                        AlbumListAdapter.cachedAlbums.addAll(((AlbumListAdapter) adapterHolder2.adapter).getPhotosInBucket(g_Constants.superAlbumListNew.get(adapterHolder2.position).getMediaBucketId()));
                        // On Android 11 (API 30) and above the delete task starts at once with no
                        // dialog here; on older versions a dialog is shown instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            new AlbumDeleteTask((AlbumListAdapter) adapterHolder2.adapter, null).execute(new superAlbum[]{g_Constants.superAlbumListNew.get(adapterHolder2.position)});
                        } else {
                            Dialog dialog = new Dialog(((AlbumListAdapter) adapterHolder2.adapter).activity);
                            // Uses the dialog_move layout, sized to fill the screen with a
                            // transparent background through AnalyticsLogger's helpers; the
                            // returned layout params then get the dialog animation style.
                            final WindowManager.LayoutParams applyDialogSize = AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.dialog_move), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, dialog);
                            applyDialogSize.windowAnimations = R.style.Exi_diolog_theme1;
                            ImageView imageView = (ImageView) dialog.findViewById(R.id.img_close_delete);
                            TextView textView = (TextView) dialog.findViewById(R.id.txtDialogConfirm);
                            // DialogClickListener8 receives this listener and the dialog; the
                            // index tells the buttons apart, 5 for the close icon and 0 for
                            // confirm in this dialog.
                            imageView.setOnClickListener(new DialogClickListener8(this, dialog, 5));
                            textView.setOnClickListener(new DialogClickListener8(this, dialog, 0));
                            dialog.show();
                            // The runnable is posted 100 ms after show and the dismiss listener
                            // set afterwards; both take the same index per dialog: 0 for this one,
                            // 1 for the first-time dialog and 2 for the hide confirmation.
                            new Handler().postDelayed(new AdShowingSetTrueRunnable(0), 100L);
                            dialog.setOnDismissListener(new AdDismissListener2(0));
                        }
                    }
                } else {
                    AdapterHolder adapterHolder3 = (AdapterHolder) this.target;
                    // A "OneTime" preference equal to "0" selects the first-time path; any other
                    // value goes straight to the hide confirmation.
                    if (g_SharedPref.getSharedPrefData(((AlbumListAdapter) adapterHolder3.adapter).activity, "OneTime").equals("0")) {
                        AlbumListAdapter albumListAdapter2 = (AlbumListAdapter) adapterHolder3.adapter;
                        // The first-time path seeds three preferences before showing its dialog:
                        // SlideTimeDelay 2, GridColumn 3 and Vibrate 0.
                        g_SharedPref.setSharedPrefData(albumListAdapter2.activity, "SlideTimeDelay", "2");
                        AlbumListAdapter albumListAdapter3 = (AlbumListAdapter) adapterHolder3.adapter;
                        g_SharedPref.setSharedPrefData(albumListAdapter3.activity, "GridColumn", "3");
                        AlbumListAdapter albumListAdapter4 = (AlbumListAdapter) adapterHolder3.adapter;
                        g_SharedPref.setSharedPrefData(albumListAdapter4.activity, "Vibrate", "0");
                        // Built by hand rather than through AnalyticsLogger: pinned to the bottom,
                        // full screen, with a transparent background and the same animation style.
                        final Dialog dialog2 = new Dialog(((AlbumListAdapter) adapterHolder3.adapter).activity);
                        dialog2.setContentView(R.layout.dialog_fircttimeloack);
                        dialog2.getWindow().setGravity(Gravity.BOTTOM);
                        dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        dialog2.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
                        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Not cancelable, so the back key and outside touches do not dismiss it;
                        // its confirm and cancel views get indexes 1 and 2.
                        dialog2.setCancelable(false);
                        ((TextView) dialog2.findViewById(R.id.txtDialogConfirm)).setOnClickListener(new DialogClickListener8(this, dialog2, 1));
                        ((ImageView) dialog2.findViewById(R.id.tvCancel)).setOnClickListener(new DialogClickListener8(this, dialog2, 2));
                        dialog2.show();
                        new Handler().postDelayed(new AdShowingSetTrueRunnable(1), 100L);
                        dialog2.setOnDismissListener(new AdDismissListener2(1));
                    } else {
                        // Reuses the dialog_delete layout, then overwrites its title, warning and
                        // confirm texts with hide strings; close and confirm get indexes 3 and 4.
                        final Dialog dialog3 = new Dialog(((AlbumListAdapter) adapterHolder3.adapter).activity);
                        final WindowManager.LayoutParams applyDialogSize2 = AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, dialog3.getWindow(), dialog3, R.layout.dialog_delete), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, dialog3);
                        applyDialogSize2.windowAnimations = R.style.Exi_diolog_theme1;
                        ImageView imageView2 = (ImageView) dialog3.findViewById(R.id.img_close_delete);
                        TextView textView2 = (TextView) dialog3.findViewById(R.id.txtDialogConfirm);
                        TextView textView3 = (TextView) dialog3.findViewById(R.id.txtWarning);
                        ((TextView) dialog3.findViewById(R.id.txt_Titlew)).setText(((AlbumListAdapter) adapterHolder3.adapter).activity.getResources().getString(R.string.str_hide));
                        textView3.setText("" + ((AlbumListAdapter) adapterHolder3.adapter).activity.getResources().getString(R.string.str_are_you_private));
                        textView2.setText(((AlbumListAdapter) adapterHolder3.adapter).activity.getResources().getString(R.string.str_yes));
                        imageView2.setOnClickListener(new DialogClickListener8(this, dialog3, 3));
                        textView2.setOnClickListener(new DialogClickListener8(this, dialog3, 4));
                        dialog3.show();
                        new Handler().postDelayed(new AdShowingSetTrueRunnable(2), 100L);
                        dialog3.setOnDismissListener(new AdDismissListener2(2));
                    }
                }
                return true;
            // Mirrors the type 6 branch for videos; the differences are the adapter class, the
            // list read (g_Constants.VideoList), AlbumActionTask as the task, and
            // DialogButtonListener4 instead of DialogClickListener8, with the same button indexes.
            default:
                int itemId2 = menuItem.getItemId();
                if (itemId2 != R.id.add_to_private) {
                    if (itemId2 != R.id.delete) {
                        if (itemId2 == R.id.detail) {
                            AdapterHolder adapterHolder4 = (AdapterHolder) this.target;
                            // Position indexes g_Constants.VideoList; the count comes from the
                            // video adapter's countAlbumItems for that bucket.
                            g_AppUtils.getAlbumDetail(((VideoAlbumAdapter) adapterHolder4.adapter).activity, ((VideoAlbumAdapter) adapterHolder4.adapter).countAlbumItems(g_Constants.VideoList.get(adapterHolder4.position).getMediaBucketId()), g_Constants.VideoList.get(adapterHolder4.position), g_Constants.VIDEO_ALBUM_LIST);
                        }
                    } else {
                        // VideoAlbumAdapter.videoList is a static list, emptied and refilled with
                        // the selected bucket's items before any task or dialog starts.
                        VideoAlbumAdapter.videoList.clear();
                        AdapterHolder adapterHolder5 = (AdapterHolder) this.target;
                        VideoAlbumAdapter.videoList.addAll(((VideoAlbumAdapter) adapterHolder5.adapter).getItemsByBucket(g_Constants.VideoList.get(adapterHolder5.position).getMediaBucketId()));
                        // Same API 30 split as the photo branch: AlbumActionTask runs directly on
                        // newer versions, a dialog is shown otherwise.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            new AlbumActionTask((VideoAlbumAdapter) adapterHolder5.adapter, null).execute(new superAlbum[]{g_Constants.VideoList.get(adapterHolder5.position)});
                        } else {
                            Dialog dialog4 = new Dialog(((VideoAlbumAdapter) adapterHolder5.adapter).activity);
                            final WindowManager.LayoutParams applyDialogSize3 = AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, dialog4.getWindow(), dialog4, R.layout.dialog_move), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, dialog4);
                            applyDialogSize3.windowAnimations = R.style.Exi_diolog_theme1;
                            ImageView imageView3 = (ImageView) dialog4.findViewById(R.id.img_close_delete);
                            TextView textView4 = (TextView) dialog4.findViewById(R.id.txtDialogConfirm);
                            imageView3.setOnClickListener(new DialogButtonListener4(this, dialog4, 5));
                            textView4.setOnClickListener(new DialogButtonListener4(this, dialog4, 0));
                            dialog4.show();
                            new Handler().postDelayed(new AdShowingSetTrueRunnable(0), 100L);
                            dialog4.setOnDismissListener(new AdDismissListener2(0));
                        }
                    }
                } else {
                    AdapterHolder adapterHolder6 = (AdapterHolder) this.target;
                    // Same "OneTime" check and preference seeding as the photo branch.
                    if (g_SharedPref.getSharedPrefData(((VideoAlbumAdapter) adapterHolder6.adapter).activity, "OneTime").equals("0")) {
                        VideoAlbumAdapter videoAlbumAdapter = (VideoAlbumAdapter) adapterHolder6.adapter;
                        g_SharedPref.setSharedPrefData(videoAlbumAdapter.activity, "SlideTimeDelay", "2");
                        VideoAlbumAdapter videoAlbumAdapter2 = (VideoAlbumAdapter) adapterHolder6.adapter;
                        g_SharedPref.setSharedPrefData(videoAlbumAdapter2.activity, "GridColumn", "3");
                        VideoAlbumAdapter videoAlbumAdapter3 = (VideoAlbumAdapter) adapterHolder6.adapter;
                        g_SharedPref.setSharedPrefData(videoAlbumAdapter3.activity, "Vibrate", "0");
                        final Dialog dialog5 = new Dialog(((VideoAlbumAdapter) adapterHolder6.adapter).activity);
                        dialog5.setContentView(R.layout.dialog_fircttimeloack);
                        dialog5.getWindow().setGravity(Gravity.BOTTOM);
                        dialog5.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        dialog5.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
                        dialog5.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog5.setCancelable(false);
                        ((TextView) dialog5.findViewById(R.id.txtDialogConfirm)).setOnClickListener(new DialogButtonListener4(this, dialog5, 1));
                        ((ImageView) dialog5.findViewById(R.id.tvCancel)).setOnClickListener(new DialogButtonListener4(this, dialog5, 2));
                        dialog5.show();
                        new Handler().postDelayed(new AdShowingSetTrueRunnable(1), 100L);
                        dialog5.setOnDismissListener(new AdDismissListener2(1));
                    } else {
                        final Dialog dialog6 = new Dialog(((VideoAlbumAdapter) adapterHolder6.adapter).activity);
                        final WindowManager.LayoutParams applyDialogSize4 = AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, dialog6.getWindow(), dialog6, R.layout.dialog_delete), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, dialog6);
                        applyDialogSize4.windowAnimations = R.style.Exi_diolog_theme1;
                        ImageView imageView4 = (ImageView) dialog6.findViewById(R.id.img_close_delete);
                        TextView textView5 = (TextView) dialog6.findViewById(R.id.txtDialogConfirm);
                        TextView textView6 = (TextView) dialog6.findViewById(R.id.txtWarning);
                        ((TextView) dialog6.findViewById(R.id.txt_Titlew)).setText(((VideoAlbumAdapter) adapterHolder6.adapter).activity.getResources().getString(R.string.str_hide));
                        textView6.setText("" + ((VideoAlbumAdapter) adapterHolder6.adapter).activity.getResources().getString(R.string.str_are_you_private));
                        textView5.setText(((VideoAlbumAdapter) adapterHolder6.adapter).activity.getResources().getString(R.string.str_yes));
                        imageView4.setOnClickListener(new DialogButtonListener4(this, dialog6, 3));
                        textView5.setOnClickListener(new DialogButtonListener4(this, dialog6, 4));
                        dialog6.show();
                        new Handler().postDelayed(new AdShowingSetTrueRunnable(2), 100L);
                        dialog6.setOnDismissListener(new AdDismissListener2(2));
                    }
                }
                return true;
        }
    }

    // Type 9 wraps a TimeoutScheduler
    public DispatchingListener(TimeoutScheduler timeoutScheduler) {
        this.type = 9;
        this.target = timeoutScheduler;
    }

    public DispatchingListener() {
        // The default unit is minutes; the chain runs through the TimeUnit constructor to the
        // TimeoutScheduler one, ending with type 9.
        this(TimeUnit.MINUTES);
    }

    public DispatchingListener(TimeUnit timeUnit) {
        this(new TimeoutScheduler(SchedulerConfig.DEFAULT, timeUnit));
        // The call to this(...) must come first, so the null check runs only after the
        // TimeoutScheduler has already been built with the unit.
        NullChecks.checkNotNullParameter(timeUnit, "timeUnit");
    }
}
