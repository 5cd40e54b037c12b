/*
 * Runs one of four gallery jobs on the AsyncTask lifecycle, picked by taskType: loading favourites
 * from the database, reloading timeline data behind a progress dialog for a folder image screen,
 * doing the same plus a video reload for a video screen, or copying the checked timeline items
 * into another folder. onPreExecute creates the per-type resource on the UI thread, doInBackground
 * uses it or does the file and reload work, and onPostExecute releases it and updates views. The
 * target and resource fields carry state across the three phases, and results reach the screens
 * through shared static lists, adapters and fragment instances.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldarel.gallery.photomanager.Activityy.FavouriteActivity;
import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;
import com.raldarel.gallery.photomanager.utilsClasses.g_Global;

import java.io.File;
import java.util.ArrayList;

public final class MediaAsyncTask extends AsyncTask<Void, Void, Void> {
    /**
     * The activity or fragment that launched the task; each phase casts it without checking, so
     * its class must match taskType.
     */
    public final Object target;
    // 0: favourites, 1: folder images, 2: videos, otherwise: copying timeline items
    public int taskType;
    /**
     * Created in onPreExecute and released in onPostExecute: a g_DBHelper for type 0, a
     * ProgressDialog for types 1 and 2, and a Dialog for every other type.
     */
    public Object resource;

    /**
     * Any type outside 0 to 2 takes the copy path; this constructor uses 3.
     */
    public MediaAsyncTask(TimeLineFragment fragment) {
        this.taskType = 3;
        this.target = fragment;
    }

    public MediaAsyncTask(FavouriteActivity context) {
        this.taskType = 0;
        this.target = context;
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Fav_act_getData");
    }

    public MediaAsyncTask(FolderImageItemActivity imageItemActivity) {
        this.taskType = 1;
        this.target = imageItemActivity;
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "folderimg_act_fetchalbumdata");
    }

    public MediaAsyncTask(VideoItemActivity activity) {
        this.taskType = 2;
        this.target = activity;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        switch (this.taskType) {
            case 0:
                // The helper was created in onPreExecute, which AsyncTask runs before this method;
                // the loaded list is published through the shared g_Global.FAVOURITE_LIST.
                g_DBHelper g_dbhelper = (g_DBHelper) this.resource;
                g_Global.FAVOURITE_LIST = g_dbhelper.getFavoriteFile();
                break;
            case 1:
                try {
                    // Reloads timeline data from the background thread; any exception is printed
                    // and swallowed so onPostExecute still runs.
                    TimeLineFragment timeLineFragment = TimeLineFragment.instance;
                    if (timeLineFragment != null) {
                        timeLineFragment.refreshData();
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    TimeLineFragment timeLineFragment2 = TimeLineFragment.instance;
                    if (timeLineFragment2 != null) {
                        timeLineFragment2.refreshData();
                    }
                    // The video path also reloads the video album list, skipped when that fragment
                    // has no live instance.
                    VideoAlbumFragment videoAlbumFragment = VideoAlbumFragment.instance;
                    if (videoAlbumFragment != null) {
                        videoAlbumFragment.fetchVideos();
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // One try wraps the whole loop, so an exception on one item ends the copy for all
                // remaining items.
                try {
                    Object object = this.target;
                    // The loop walks checkedStates from the last index down to 0, so with length 3
                    // it visits 2, 1, 0; index i must point to the same item in
                    // g_Constants.MOMENT_LIST.
                    TimeLineFragment fragment = (TimeLineFragment) object;
                    int i = TimeLineFragment.momentAdapter.checkedStates.length;
                    while (true) {
                        i--;
                        if (i >= 0) {
                            if (TimeLineFragment.momentAdapter.checkedStates[i]) {
                                File file = new File(g_Constants.MOMENT_LIST.get(i).getMediaPath());
                                // The destination keeps the source file name inside the folder
                                // held in fragment.mediaType.
                                File file1 = new File(fragment.mediaType, file.getName());
                                // A copy onto the same path is refused with a toast instead of
                                // calling the copier.
                                if (file1.getAbsolutePath().equals(file.getAbsolutePath())) {
                                    Glob.showtoast(fragment.getActivity(), "Opps!! Not Copied. Path are same.");
                                } else {
                                    boolean copied = g_AppUtils.copyFileToOther(file.getAbsolutePath(), file1.getAbsolutePath());
                                    // The media store is told about the new file only when the
                                    // copy reports success and the file exists, so failed copies
                                    // do not appear in the gallery.
                                    if (copied && file1.exists()) {
                                        g_AppUtils.refreshMediaStore(fragment.getActivity(), file1);
                                    }
                                }
                            }
                        } else {
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        Object obj = this.target;
        switch (this.taskType) {
            case 0:
                // The database helper is closed first, since the list was already read in the
                // background.
                super.onPostExecute(result);
                ((g_DBHelper) this.resource).close();
                ArrayList<superCustomMedia> favouriteList = g_Global.FAVOURITE_LIST;
                // A null list and an empty list both show the binding's os view and hide
                // addLayout; only a null list skips the adapter setup and is replaced with a new
                // empty list, so later readers of FAVOURITE_LIST get no null.
                if (favouriteList != null) {
                    if (favouriteList.size() == 0) {
                        FavouriteActivity favouriteActivity2 = (FavouriteActivity) obj;
                        favouriteActivity2.addLayout.setVisibility(View.GONE);
                        ((LinearLayout) favouriteActivity2.binding.os).setVisibility(View.VISIBLE);
                    } else {
                        FavouriteActivity favouriteActivity3 = (FavouriteActivity) obj;
                        favouriteActivity3.addLayout.setVisibility(View.VISIBLE);
                        ((LinearLayout) favouriteActivity3.binding.os).setVisibility(View.GONE);
                    }
                    // A fresh adapter is built on each run and wired to the grid with item click
                    // and multi-choice listeners, even when the list is empty.
                    FavouriteActivity.favouriteAdapter = null;
                    FavouriteActivity favouriteActivity4 = (FavouriteActivity) obj;
                    FavouriteActivity.favouriteAdapter = new FavouriteGridAdapter(favouriteActivity4, favouriteActivity4.activity);
                    FavouriteActivity.favouriteAdapter.notifyDataSetChanged();
                    ((GridView) favouriteActivity4.binding.crashed).setAdapter(FavouriteActivity.favouriteAdapter);
                    ((GridView) favouriteActivity4.binding.crashed).setOnItemClickListener(new GridItemClickListener(this, 1));
                    ((GridView) favouriteActivity4.binding.crashed).setMultiChoiceModeListener(new MultiChoiceActionHandler(this, 0));
                } else {
                    FavouriteActivity favouriteActivity = (FavouriteActivity) obj;
                    favouriteActivity.addLayout.setVisibility(View.GONE);
                    ((LinearLayout) favouriteActivity.binding.os).setVisibility(View.VISIBLE);
                    g_Global.FAVOURITE_LIST = new ArrayList<>();
                    g_Global.FAVOURITE_LIST.clear();
                }
                break;
            case 1:
                super.onPostExecute(result);
                ((ProgressDialog) this.resource).dismiss();
                // The static AlbumFragment.albumAdapter must already be set when this runs.
                AlbumFragment.albumAdapter.notifyDataSetChanged();
                ((FolderImageItemActivity) obj).finish();
                break;
            case 2:
                super.onPostExecute(result);
                VideoAlbumFragment.adapter.notifyDataSetChanged();
                // The dismissal is guarded and any exception ignored so that finish() below is
                // still reached.
                try {
                    ProgressDialog progressDialog = (ProgressDialog) this.resource;
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {
                }
                ((VideoItemActivity) obj).finish();
                break;
            default:
                super.onPostExecute(result);
                androidx.appcompat.view.ActionMode binRefreshCallback = TimeLineFragment.actionMode;
                if (binRefreshCallback != null) {
                    binRefreshCallback.finish();
                }
                TimeLineFragment timeLineFragment = (TimeLineFragment) obj;
                // The success toast is shown whatever happened to each item, including items
                // skipped for a same path or copies that failed.
                Glob.showtoast(timeLineFragment.getActivity(), timeLineFragment.getResources().getString(R.string.toast_copy_succes));
                try {
                    // The swipe spinner is turned on before timeline, albums and videos are
                    // reloaded; a failure in any of these is swallowed so the dialog below is
                    // still dismissed.
                    SwipeRefreshLayout swipeRefreshLayout = TimeLineFragment.binding.swipeTime;
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                    TimeLineFragment timeLineFragment2 = TimeLineFragment.instance;
                    if (timeLineFragment2 != null) {
                        timeLineFragment2.refreshData();
                    }
                    AlbumFragment albumFragment = AlbumFragment.instance;
                    if (albumFragment != null) {
                        albumFragment.loadAlbums();
                    }
                    VideoAlbumFragment videoAlbumFragment = VideoAlbumFragment.instance;
                    if (videoAlbumFragment != null) {
                        videoAlbumFragment.fetchVideos();
                    }
                } catch (Exception e) {
                }
                // Closes the dialog opened in onPreExecute.
                g_DialogDismiss.dismissWithCheck((Dialog) this.resource);
                break;
        }
    }

    @Override
    public final void onPreExecute() {
        Object obj = this.target;
        switch (this.taskType) {
            case 0:
                super.onPreExecute();
                // Type 0 only needs a database helper, created from the activity's activity field;
                // no dialog is shown.
                this.resource = new g_DBHelper(((FavouriteActivity) obj).activity);
                break;
            case 1:
                super.onPreExecute();
                FolderImageItemActivity folderImageItemActivity = (FolderImageItemActivity) obj;
                // A non-cancelable progress dialog blocks input during the work and is dismissed
                // in onPostExecute.
                this.resource = new ProgressDialog(folderImageItemActivity, R.style.MyAlertDialogStyle);
                ((ProgressDialog) this.resource).setMessage(folderImageItemActivity.getResources().getString(R.string.str_update_chnage));
                ((ProgressDialog) this.resource).setCancelable(false);
                ((ProgressDialog) this.resource).show();
                // Sets the shared AppOpenManagerAds.check_ShowingAd flag to true before the
                // dismiss listener is attached.
                AppOpenManagerAds.check_ShowingAd = true;
                ((ProgressDialog) this.resource).setOnDismissListener(new DialogDismissListener2(this, 5));
                break;
            case 2:
                super.onPreExecute();
                VideoItemActivity videoItemActivity = (VideoItemActivity) obj;
                this.resource = new ProgressDialog(videoItemActivity);
                ((ProgressDialog) this.resource).setMessage(videoItemActivity.getResources().getString(R.string.str_update_chnage));
                ((ProgressDialog) this.resource).setCancelable(false);
                ((ProgressDialog) this.resource).show();
                // Same flag and dialog set-up as type 1, but with the default dialog theme and a
                // different dismiss listener.
                AppOpenManagerAds.check_ShowingAd = true;
                ((ProgressDialog) this.resource).setOnDismissListener(new DialogDismissListener5(this, 2));
                break;
            default:
                super.onPreExecute();
                TimeLineFragment timeLineFragment = (TimeLineFragment) obj;
                // Every other type shows a non-cancelable dialog, matching the parent's width on a
                // transparent background and holding the ControlItemBinding layout, which stays up
                // until onPostExecute dismisses it.
                this.resource = new Dialog(timeLineFragment.requireActivity());
                ((Dialog) this.resource).getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((Dialog) this.resource).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ControlItemBinding controlItemBinding = ControlItemBinding.inflate(LayoutInflater.from(timeLineFragment.requireActivity()));
                ((Dialog) this.resource).setContentView((CardView) controlItemBinding.getRoot());
                ((Dialog) this.resource).setCancelable(false);
                ((Dialog) this.resource).show();
                break;
        }
    }

    /**
     * The int argument is ignored; delegating to the one-argument constructor keeps its analytics
     * event.
     */
    public MediaAsyncTask(FolderImageItemActivity imageItemActivity, int i) {
        this(imageItemActivity);
    }

    /**
     * As above, the int is unused and the favourites analytics event is still logged.
     */
    public MediaAsyncTask(FavouriteActivity context, int i) {
        this(context);
    }

    /**
     * Sets the type directly and logs no analytics event; a type outside 0 to 2 selects the copy
     * path, which needs a TimeLineFragment target.
     */
    public MediaAsyncTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }
}
