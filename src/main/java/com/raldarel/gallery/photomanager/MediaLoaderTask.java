/*
 * Loads gallery data off the main thread and pushes it into the screen that started the load,
 * choosing both the work and the screen update by taskType. AsyncTask calls onPreExecute on the UI
 * thread to show a progress indicator, then doInBackground on a worker thread, then onPostExecute
 * back on the UI thread with doInBackground's result. For every type but 0, doInBackground calls
 * loadData to fill shared lists in g_Constants, and onPostExecute calls applyResult to read those
 * lists and update the views. Type 0 only sets a global flag and refreshes album fragments. The
 * target is cast to the screen class matching taskType, so the two must agree.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.PrivateScreenActivity;
import com.raldarel.gallery.photomanager.Activityy.RecentActivity;
import com.raldarel.gallery.photomanager.Activityy.SplashActivityNew;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

import java.util.ArrayList;

public final class MediaLoaderTask extends AsyncTask
{
    public static final int               DEFAULT_TYPE;
    /**
     * The screen the results are written to; its runtime class must match taskType
     * (PrivateScreenActivity for 1, RecentActivity for 2, TimeLineFragment for 3,
     * VideoAlbumFragment for any other value but 0), or the casts in the callbacks throw
     * ClassCastException.
     */
    public final Object                   target;
    // 0: first load flag, 1: private items, 2: recent items, 3: timeline, other: video albums
    public int                            taskType;
    
    static {
        DEFAULT_TYPE = 0;
    }
    
    /**
     * Builds a type-0 task, the only type whose callbacks never cast target.
     */
    public MediaLoaderTask(final Activity activity) {
        super();
        this.taskType = MediaLoaderTask.DEFAULT_TYPE;
        NullChecks.checkNotNull(activity, "context1");
        this.target = activity;
    }
    
    public MediaLoaderTask(final PrivateScreenActivity privateScreenActivity) {
        this((Object)privateScreenActivity, 1);
    }
    
    public MediaLoaderTask(final RecentActivity recentActivity) {
        this((Object)recentActivity, 2);
    }
    
    public MediaLoaderTask(final VideoAlbumFragment videoAlbumFragment) {
        this((Object)videoAlbumFragment, 4);
    }
    
    /**
     * No constructor takes a TimeLineFragment, so a type-3 task is built through this one, with
     * the fragment and 3.
     */
    public MediaLoaderTask(final Object target, final int taskType) {
        super();
        this.taskType = taskType;
        this.target = target;
    }
    
    /**
     * Runs on the UI thread from onPostExecute for every type but 0, after loadData has filled the
     * shared lists; void1 is always null, because doInBackground returns null for these types.
     */
    public final void applyResult(final Void void1) {
        switch (this.taskType) {
            default: {
                super.onPostExecute((Object)void1);
                final VideoAlbumFragment videoAlbumFragment = (VideoAlbumFragment)this.target;
                videoAlbumFragment.applyViewType();
                // dialogShown is cleared only when a dialog is dismissed here, which lets the next
                // onPreExecute show a new one.
                if (MainActivity.instance != null && videoAlbumFragment.progressDialog != null) {
                    videoAlbumFragment.dialogShown = false;
                    videoAlbumFragment.progressDialog.dismiss();
                }
                if (videoAlbumFragment.progressBar.getVisibility() == View.VISIBLE) {
                    videoAlbumFragment.progressBar.setVisibility(View.GONE);
                }
                // An empty album list, for example on a device with no videos, shows the empty
                // view in place of the list.
                if (g_Constants.VIDEO_ALBUM_LIST.size() == 0) {
                    videoAlbumFragment.emptyView.setVisibility(View.VISIBLE);
                    videoAlbumFragment.recyclerView.setVisibility(View.GONE);
                    break;
                }
                videoAlbumFragment.emptyView.setVisibility(View.GONE);
                videoAlbumFragment.recyclerView.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                super.onPostExecute((Object)void1);
                // Any exception in this block is swallowed, and the refresh and progress
                // indicators below are still hidden after it.
                try {
                    if (MainActivity.instance != null && ((TimeLineFragment)this.target).progressDialog != null) {
                        ((TimeLineFragment)this.target).progressDialog.dismiss();
                    }
                    AppOpenManagerAds.check_ShowingAd = false;
                    ((TimeLineFragment)this.target).setupRecyclerView();
                    // Glob.setdata requests a one-time reload of the album and video fragments; it
                    // is cleared before reloading, so a later timeline load reloads them again
                    // only if the flag is set anew.
                    if (Glob.setdata) {
                        Glob.setdata = false;
                        if (AlbumFragment.instance != null) {
                            AlbumFragment.instance.loadAlbums();
                        }
                        if (VideoAlbumFragment.instance != null) {
                            VideoAlbumFragment.instance.fetchVideos();
                        }
                    }
                    // MOMENT_LIST stays empty if loadData failed after clearing it, so the frame
                    // is hidden in that case as well.
                    if (g_Constants.MOMENT_LIST.size() != 0) {
                        MainActivity.frameLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        MainActivity.frameLayout.setVisibility(View.GONE);
                    }
                }
                catch (Exception ex) {}
                if (TimeLineFragment.binding.swipeTime.isRefreshing()) {
                    TimeLineFragment.binding.swipeTime.setRefreshing(false);
                }
                if (TimeLineFragment.binding.progress.getVisibility() == View.VISIBLE) {
                    TimeLineFragment.binding.progress.setVisibility(View.GONE);
                }
                if (TimeLineFragment.binding.dotProgress.getVisibility() == View.VISIBLE) {
                    TimeLineFragment.binding.dotProgress.setVisibility(View.GONE);
                    break;
                }
                break;
            }
            case 2: {
                super.onPostExecute((Object)void1);
                // The grid and its listeners are set up only when fetchRecentImages found at least
                // one item; otherwise only the no-data view shows.
                if (g_Constants.RECENT_IMAGES.size() > 0) {
                    final RecentActivity recentActivity = (RecentActivity)this.target;
                    recentActivity.mainLayout.setVisibility(View.VISIBLE);
                    recentActivity.adapter = new AlbumAdapter(recentActivity, recentActivity.activity);
                    recentActivity.gridView.setAdapter(recentActivity.adapter);
                    recentActivity.noDataView.setVisibility(View.GONE);
                    if (recentActivity.progressBar.getVisibility() == View.VISIBLE) {
                        recentActivity.progressBar.setVisibility(View.GONE);
                    }
                    recentActivity.gridView.setOnItemClickListener(new GridItemClickListener(this, 4));
                    recentActivity.gridView.setMultiChoiceModeListener(new MultiChoiceActionHandler(this, 3));
                    break;
                }
                final RecentActivity recentActivity2 = (RecentActivity)this.target;
                recentActivity2.mainLayout.setVisibility(View.GONE);
                recentActivity2.noDataView.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                super.onPostExecute((Object)void1);
                final PrivateScreenActivity privateScreenActivity = (PrivateScreenActivity)this.target;
                // onPreExecute cleared this list and loadData replaced it, so it is null only if
                // getPrivateData returned null; if loadData threw, the cleared list remains and
                // this branch runs with no items.
                if (privateScreenActivity.selectedItems != null) {
                    privateScreenActivity.addLayout.setVisibility(View.VISIBLE);
                    ((DotProgressBar)privateScreenActivity.views.progressView).setVisibility(View.GONE);
                    privateScreenActivity.mediaAdapter = new AlbumAdapter(privateScreenActivity, privateScreenActivity);
                    ((GridView)privateScreenActivity.views.layoutG).setAdapter(privateScreenActivity.mediaAdapter);
                    privateScreenActivity.views.layoutC.setVisibility(View.GONE);
                    privateScreenActivity.addLayout.setVisibility(View.VISIBLE);
                    ((GridView)privateScreenActivity.views.layoutG).setOnItemClickListener(new GridItemClickListener(this, 3));
                    ((GridView)privateScreenActivity.views.layoutG).setMultiChoiceModeListener(new MultiChoiceActionHandler(this, 2));
                    break;
                }
                // A null result is replaced by an empty list, so the next onPreExecute, which
                // calls clear() on it, gets a non-null list; layoutC is then shown in place of the
                // grid.
                privateScreenActivity.selectedItems = new ArrayList<>();
                privateScreenActivity.selectedItems.clear();
                privateScreenActivity.addLayout.setVisibility(View.GONE);
                privateScreenActivity.views.layoutC.setVisibility(View.VISIBLE);
                ((DotProgressBar)privateScreenActivity.views.progressView).setVisibility(View.GONE);
                break;
            }
        }
    }
    
    /**
     * Runs on the worker thread from doInBackground; it writes only shared static lists and fields
     * of target, which applyResult reads afterwards on the UI thread. Each branch catches and
     * prints its own exceptions, so a failed load still reaches applyResult.
     */
    public final void loadData() {
        switch (this.taskType) {
            default: {
                try {
                    // Uses MainActivity.instance rather than target as the context.
                    g_AppUtils.fetchVideoAlbum(MainActivity.instance);
                    break;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    break;
                }
            }
            case 3: {
                try {
                    g_AppUtils.fetchVideoPhotoData(((TimeLineFragment)this.target).getActivity());
                    // Order matters: RECENT_MEDIA_ARRAY_LIST takes the elements of
                    // CUSTOM_MEDIA_ARRAY_LIST as they stand after fetchVideoPhotoData, and
                    // MOMENT_LIST takes them as they stand after fetchSection; both targets are
                    // emptied first, so repeated loads do not pile up duplicates.
                    g_Constants.MOMENT_LIST.clear();
                    g_Constants.RECENT_MEDIA_ARRAY_LIST.clear();
                    g_Constants.RECENT_MEDIA_ARRAY_LIST.addAll(g_Constants.CUSTOM_MEDIA_ARRAY_LIST);
                    g_AppUtils.fetchSection(((TimeLineFragment)this.target).getActivity());
                    g_Constants.MOMENT_LIST.addAll(g_Constants.CUSTOM_MEDIA_ARRAY_LIST);
                }
                catch (Exception ex3) {
                    ex3.printStackTrace();
                }
                break;
            }
            case 2: {
                // The photos and videos modified since the recent screen was last left.
                try {
                    g_AppUtils.fetchRecentImages((RecentActivity) this.target, g_SharedPref.getRecentTime((RecentActivity) this.target));
                }
                catch (Exception ex4) {
                    ex4.printStackTrace();
                }
                break;
            }
            case 1: {
                try {
                    // Opens the database helper on the private screen's context and closes it once
                    // the rows are read.
                    final g_DBHelper g_DBHelper = new g_DBHelper((PrivateScreenActivity)this.target);
                    // The private viewer and its slideshow page through the same list.
                    g_Constants.PRIVATE_IMAGE_LIST = ((PrivateScreenActivity)this.target).selectedItems = g_DBHelper.getPrivateData();
                    g_DBHelper.close();
                    break;
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                    break;
                }
            }
        }
    }
    
    /**
     * Every type but 0 returns null after loadData, which onPostExecute casts to Void; type 0
     * returns the string "success", which onPostExecute casts to String, so changing either return
     * value means changing the matching cast.
     */
    @Override
    public final Object doInBackground(final Object[] array) {
        switch (this.taskType) {
            default: {
                this.loadData();
                return null;
            }
            case 3: {
                this.loadData();
                return null;
            }
            case 2: {
                this.loadData();
                return null;
            }
            case 1: {
                this.loadData();
                return null;
            }
            case 0: {
                NullChecks.checkNotNull((Void[])array, "voids");
                try {
                    // Only sets the global flag; no media is loaded for type 0.
                    Glob.first_time_load_data = true;
                }
                catch (Exception ex6) {
                    ex6.printStackTrace();
                }
                return (Object)"success";
            }
        }
    }
    
    /**
     * Runs on the UI thread with doInBackground's result; every type but 0 is handed to
     * applyResult.
     */
    @Override
    public final void onPostExecute(final Object o) {
        switch (this.taskType) {
            default: {
                this.applyResult((Void)o);
                break;
            }
            case 3: {
                this.applyResult((Void)o);
                break;
            }
            case 2: {
                this.applyResult((Void)o);
                break;
            }
            case 1: {
                this.applyResult((Void)o);
                break;
            }
            case 0: {
                super.onPostExecute((Object)(String)o);
                try {
                    final boolean wasPaused = SplashActivityNew.wasPaused;
                    if (AlbumFragment.instance != null) {
                        // The no-argument Handler binds to the UI thread this runs on, so the
                        // TaskRunnable runs there 10 ms later, and only while an AlbumFragment
                        // exists; exceptions in this block are swallowed.
                        new Handler().postDelayed((Runnable)new TaskRunnable(13), 10L);
                    }
                    if (VideoAlbumFragment.instance != null) {
                        VideoAlbumFragment.instance.applyViewType();
                    }
                }
                catch (Exception ex) {}
                break;
            }
        }
    }
    
    /**
     * Runs on the UI thread before doInBackground and shows the progress indicator that
     * applyResult later hides.
     */
    @Override
    public final void onPreExecute() {
        switch (this.taskType) {
            default: {
                super.onPreExecute();
                // dialogShown keeps a second load from stacking another dialog; it is set even
                // when MainActivity.instance is null and no dialog was built.
                if (!((VideoAlbumFragment)this.target).dialogShown) {
                    try {
                        if (MainActivity.instance != null) {
                            ((VideoAlbumFragment)this.target).progressDialog = new ProgressDialog(MainActivity.instance, R.style.MyAlertDialogStyle);
                            ((VideoAlbumFragment)this.target).progressDialog.setMessage((CharSequence)MainActivity.instance.getResources().getString(R.string.str_please_wait));
                            ((VideoAlbumFragment)this.target).progressDialog.setCancelable(false);
                            ((VideoAlbumFragment)this.target).progressDialog.show();
                        }
                    }
                    catch (Resources.NotFoundException ex) {}
                    ((VideoAlbumFragment)this.target).dialogShown = true;
                }
                break;
            }
            case 3: {
                super.onPreExecute();
                try {
                    if (MainActivity.instance != null) {
                        // Any earlier dialog is cancelled before the field is overwritten, so it
                        // is not left on screen without a reference.
                        if (((TimeLineFragment)this.target).progressDialog != null) {
                            ((TimeLineFragment)this.target).progressDialog.cancel();
                        }
                        ((TimeLineFragment)this.target).progressDialog = new ProgressDialog(((TimeLineFragment)this.target).getActivity(), R.style.MyAlertDialogStyle);
                        ((TimeLineFragment)this.target).progressDialog.setMessage((CharSequence)((TimeLineFragment)this.target).getContext().getResources().getString(R.string.download_pending));
                        ((TimeLineFragment)this.target).progressDialog.setCancelable(false);
                        ((TimeLineFragment)this.target).progressDialog.show();
                    }
                }
                catch (Exception ex2) {}
                break;
            }
            case 2: {
                super.onPreExecute();
                if (((RecentActivity)this.target).progressBar.getVisibility() == View.GONE) {
                    ((RecentActivity)this.target).progressBar.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                super.onPreExecute();
                ((DotProgressBar)((PrivateScreenActivity)this.target).views.progressView).setVisibility(View.VISIBLE);
                ((PrivateScreenActivity)this.target).selectedItems.clear();
                break;
            }
            case 0: {
                super.onPreExecute();
                break;
            }
        }
    }
}
