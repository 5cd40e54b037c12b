/*
 * Runs one of several background jobs for gallery screens as an AsyncTask, with the job chosen by
 * taskType, which each constructor fixes for its host type. onPreExecute shows a non-cancelable
 * progress dialog and prepares payload: a fresh g_DBHelper for types 0, 3 and 4, or an emptied Uri
 * list for types 1, 2, 5 and 6. doInBackground restores a private file for type 4 and otherwise
 * calls runBackgroundWork, which removes favourites, deletes bin files, or turns selected adapter
 * positions into share Uris. onPostExecute then closes the helper or passes the Uris to
 * g_AppUtils.shareMultipleFile, dismisses the dialog and updates the host's UI. The three steps
 * must run in that order, because each one reads what the step before left in payload.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.raldarel.gallery.photomanager.Activityy.FavouriteActivity;
import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.Activityy.RecentActivity;
import com.raldarel.gallery.photomanager.Activityy.RecyclerBinActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowPrivateImageActivity;
import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.ModelClass.MediaFile;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMediaPrivate;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;
import com.raldarel.gallery.photomanager.utilsClasses.g_Global;

import java.io.File;
import java.util.ArrayList;

public final class RecyclerBinLoadTask extends AsyncTask {
    /**
     * Created in onPreExecute for every taskType; the post-execute code dismisses it through
     * g_DialogDismiss.dismissWithCheck.
     */
    public Dialog progressDialog;
    // Which operation this task performs; chosen by the constructor that was used.
    public int taskType;
    /**
     * The screen that started the task; each branch casts it back to the concrete activity or
     * fragment its taskType implies, so a host and taskType that disagree raise
     * ClassCastException.
     */
    public final Object host;
    // Either the g_DBHelper in use or the list of Uris to share, depending on taskType.
    public Object payload;

    /**
     * Chains to a two-argument constructor with mode 0 and then sets taskType to 0 again; payload
     * stays unset until onPreExecute creates the g_DBHelper.
     */
    public RecyclerBinLoadTask(FavouriteActivity hostRef) {
        this(hostRef, 0);
        this.taskType = 0;
    }

    /**
     * The mode argument is ignored: this chains to the one-argument constructor, which allocates
     * the Uri list, and then sets taskType to 1.
     */
    public RecyclerBinLoadTask(FolderImageItemActivity hostRef, int mode) {
        this(hostRef);
        this.taskType = 1;
    }

    /**
     * Ignores mode as well; the one-argument constructor supplies the empty Uri list.
     */
    public RecyclerBinLoadTask(RecentActivity hostRef, int mode) {
        this(hostRef);
        this.taskType = 2;
    }

    /**
     * Like the favourites constructor, this leaves payload unset; onPreExecute case 3 supplies the
     * g_DBHelper before the background step casts it.
     */
    public RecyclerBinLoadTask(RecyclerBinActivity hostRef) {
        this(hostRef, 3);
        this.taskType = 3;
    }

    /**
     * Ignores mode and relies on the one-argument video constructor for the Uri list.
     */
    public RecyclerBinLoadTask(VideoItemActivity hostRef, int mode) {
        this(hostRef);
        this.taskType = 5;
    }

    /**
     * The only constructor that takes taskType from its argument, so it is the only way to reach
     * mode 4 (private-file restore), which no other constructor sets; it leaves payload null for
     * onPreExecute to fill.
     */
    public RecyclerBinLoadTask(BaseActivity hostRef, int mode) {
        super();
        this.taskType = mode;
        this.host = hostRef;
    }

    /**
     * Ignores mode; the chained constructor allocates the Uri list and this sets taskType to 6.
     */
    public RecyclerBinLoadTask(TimeLineFragment hostRef, int mode) {
        this(hostRef);
        this.taskType = 6;
    }

    /**
     * Share-mode constructors start with an empty Uri list in payload, which runBackgroundWork
     * fills and handlePostExecute hands to the share call.
     */
    public RecyclerBinLoadTask(FolderImageItemActivity hostRef) {
        super();
        this.taskType = 1;
        this.host = hostRef;
        this.payload = new ArrayList<Uri>();
    }

    public RecyclerBinLoadTask(RecentActivity hostRef) {
        super();
        this.taskType = 2;
        this.host = hostRef;
        this.payload = new ArrayList<Uri>();
    }

    public RecyclerBinLoadTask(VideoItemActivity hostRef) {
        super();
        this.taskType = 5;
        this.host = hostRef;
        this.payload = new ArrayList<Uri>();
    }

    public RecyclerBinLoadTask(TimeLineFragment hostRef) {
        super();
        this.taskType = 6;
        this.host = hostRef;
        this.payload = new ArrayList<Uri>();
    }

    /**
     * Does the non-restore jobs on the background thread; taskType 4 never gets here because
     * doInBackground handles it itself, and any value other than 0, 1, 2, 3 or 5 falls to the
     * timeline share branch.
     */
    public final void runBackgroundWork() {
        switch(this.taskType) {
            case 0: {
                try {
                    // Walks the selection from the last index down, so removing FAVOURITE_LIST
                    // entry i does not shift lower indices still to be checked; with positions 1
                    // and 3 selected among five items, removing 3 first leaves item 1 where
                    // selectionStates says it is. An empty selection array gives i = -1 and skips
                    // the loop.
                    int i = FavouriteActivity.favouriteAdapter.selectionStates.length - 1;
                    if(i >= 0) {
                        while(true) {
                            if(FavouriteActivity.favouriteAdapter.selectionStates[i]) {
                                ((g_DBHelper)this.payload).removeFromFavorite(g_Global.FAVOURITE_LIST.get(i).getMediaId());
                                g_Global.FAVOURITE_LIST.remove(i);
                            }

                            // Stops after index 0 has been handled instead of letting i go
                            // negative.
                            if(i == 0) {
                                break;
                            }

                            --i;
                        }
                    }
                }
                catch(Exception e) {
                    // An exception ends the whole pass; favourites removed before it stay removed
                    // from both the database and the list.
                    e.printStackTrace();
                }

                return;
            }
            case 1: {
                int i = 0;
                FolderImageItemActivity activity = (FolderImageItemActivity)this.host;
                while(true) {
                    // Each selected position is mapped to the PHOTO_LIST entry at the same index,
                    // so the adapter's selection array and PHOTO_LIST have to stay aligned.
                    if(i >= FolderImageItemActivity.imageAdapter.selectionStates.length) {
                        return;
                    }

                    try {
                        if(FolderImageItemActivity.imageAdapter.selectionStates[i]) {
                            File file = new File(g_Constants.PHOTO_LIST.get(i).getMediaPath());
                            try {
                                // FileProvider needs the authority it was declared with; this
                                // builds packageName + ".provider", and if getUriForFile throws
                                // (for example for a path outside the configured roots) the catch
                                // falls back to a plain file Uri.
                                String authority = activity.getPackageName() + ".provider";
                                Uri uri = FileProvider.getUriForFile(activity.activity, file, authority);
                                ((ArrayList<Uri>)this.payload).add(uri);
                            }
                            catch(Exception e) {
                                e.printStackTrace();
                                ((ArrayList<Uri>)this.payload).add(Uri.fromFile(file));
                            }
                        }

                        // i advances on both the normal and the catch path, so a failing entry is
                        // skipped rather than retried forever at the same index.
                        ++i;
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                        ++i;
                    }
                }
            }
            case 2: {
                int i = 0;
                RecentActivity activity = (RecentActivity)this.host;
                // Same steps as the folder branch, but over RECENT_IMAGES, with the activity
                // itself as the FileProvider context.
                while(i < activity.adapter.selectionStates.length) {
                    try {
                        if(activity.adapter.selectionStates[i]) {
                            File file = new File(g_Constants.RECENT_IMAGES.get(i).getMediaPath());
                            try {
                                String authority = activity.getPackageName() + ".provider";
                                Uri uri = FileProvider.getUriForFile(activity, file, authority);
                                ((ArrayList<Uri>)this.payload).add(uri);
                            }
                            catch(Exception e) {
                                e.printStackTrace();
                                ((ArrayList<Uri>)this.payload).add(Uri.fromFile(file));
                            }
                        }

                        ++i;
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                        ++i;
                    }
                }

                return;
            }
            case 3: {
                int i = 0;
                try {
                    RecyclerBinActivity activity = (RecyclerBinActivity)this.host;
                    // On Android 11 (API 30, R) and above the whole selection goes to
                    // deleteFileAboveBin in one call; the per-file database and legacyFiles
                    // cleanup below runs only on older versions.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        g_AppUtils.deleteFileAboveBin(activity, activity.selectedFiles);
                    }
                    else {
                        for(; i < activity.selectedFiles.size(); i++) {
                            // Only files that deleteFileBin reports as deleted lose their
                            // favourite row and leave legacyFiles, so failed ones stay listed; the
                            // id is cast to int for removeFromFavorite.
                            if(g_AppUtils.deleteFileBin(activity, (MediaFile) activity.selectedFiles.get(i))) {
                                ((g_DBHelper)this.payload).removeFromFavorite((int) ((MediaFile) activity.selectedFiles.get(i)).getId());
                                activity.legacyFiles.remove(activity.selectedFiles.get(i));
                            }
                        }
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                return;
            }
            case 5: {
                int i = 0;
                VideoItemActivity activity = (VideoItemActivity)this.host;
                // Video counterpart of the share branches, reading VIDEO_LIST and using
                // activity.self as the context.
                while(i < activity.adapter.selectionStates.length) {
                    try {
                        if(activity.adapter.selectionStates[i]) {
                            File file = new File(g_Constants.VIDEO_LIST.get(i).getMediaPath());
                            try {
                                String authority = activity.getPackageName() + ".provider";
                                Uri uri = FileProvider.getUriForFile(activity.self, file, authority);
                                ((ArrayList<Uri>)this.payload).add(uri);
                            }
                            catch(Exception e) {
                                e.printStackTrace();
                                ((ArrayList<Uri>)this.payload).add(Uri.fromFile(file));
                            }
                        }

                        ++i;
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                        ++i;
                    }
                }

                return;
            }
            default: {
                int i = 0;
                // Timeline branch, used for taskType 6 and any other unhandled value; it reads
                // momentAdapter's checkedStates against MOMENT_LIST and takes its context from the
                // fragment's activity.
                TimeLineFragment fragment = (TimeLineFragment)this.host;
                while(true) {
                    if(i >= TimeLineFragment.momentAdapter.checkedStates.length) {
                        return;
                    }

                    try {
                        if(TimeLineFragment.momentAdapter.checkedStates[i]) {
                            File file = new File(g_Constants.MOMENT_LIST.get(i).getMediaPath());
                            try {
                                String authority = fragment.getActivity().getPackageName() + ".provider";
                                Uri uri = FileProvider.getUriForFile(fragment.getActivity(), file, authority);
                                ((ArrayList<Uri>)this.payload).add(uri);
                            }
                            catch(Exception e) {
                                e.printStackTrace();
                                ((ArrayList<Uri>)this.payload).add(Uri.fromFile(file));
                            }
                        }

                        ++i;
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                        ++i;
                    }
                }
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Mode 4 restores one private item; only the first element of params is used, and the
        // result is either the string "success" or null, which onPostExecute checks.
        if(this.taskType == 4) {
            superCustomMediaPrivate[] mediaItems = (superCustomMediaPrivate[]) params;
            String result = null;
            File restoredFile;
            try {
                // Copies from getMediaNewPath to getMediaPath.
                File privateFile = new File(mediaItems[0].getMediaNewPath());
                restoredFile = new File(mediaItems[0].getMediaPath());
                // The restore counts only if the copy reports success and the destination then
                // exists; otherwise null is returned before the private database row is touched.
                if(!g_AppUtils.copyFileToOther(privateFile.getAbsolutePath(), restoredFile.getAbsolutePath())
                        || !restoredFile.exists()) {
                    return result;
                }

                ((g_DBHelper)this.payload).removeFromPrivate(mediaItems[0].getMediaId());
            }
            catch(Exception e) {
                // Any exception in the copy step also gives null, so onPostExecute treats it as a
                // failed restore.
                return result;
            }

            try {
                ShowPrivateImageActivity activity = (ShowPrivateImageActivity)this.host;
                PlaceDatabaseHolder dbHolder = activity.dbHolder;
                String[] args = {mediaItems[0].getMediaPath()};
                SQLiteDatabase database = dbHolder.database;
                // Looks for a place_media row recorded under the restored path; when one exists,
                // its id and type columns are passed to updateMediaType.
                Cursor cursor = database.rawQuery("select * from place_media where path = ?", args);
                if(cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    activity.dbHolder.updateMediaType(cursor.getString(cursor.getColumnIndex("id")),
                            cursor.getString(cursor.getColumnIndex("type")));
                }

                cursor.close();
                // Asks the media store to rescan the restored file; "success" is set only after
                // every step above has completed.
                g_AppUtils.refreshMediaStore(activity.activity, restoredFile);
                result = "success";
            }
            catch(Exception e) {
                // A failed place lookup leaves the result as null.
            }

            return result;
        }

        // Other modes do their work in runBackgroundWork and return null, which handlePostExecute
        // receives as a Void.
        this.runBackgroundWork();
        return null;
    }

    @Override
    public final void onPostExecute(Object value) {
        // Every mode except 4 goes through handlePostExecute; mode 4 carries a String result that
        // decides whether the private list changes.
        if(this.taskType != 4) {
            this.handlePostExecute((Void) value);
            return;
        }

        String result = (String) value;
        super.onPostExecute(result);
        // The helper is closed first; if closing throws, the method returns at once and skips both
        // the list update and the dialog dismissal below.
        try {
            ((g_DBHelper)this.payload).close();
        }
        catch(Exception e) {
            return;
        }

        if("success".equalsIgnoreCase(result)) {
            try {
                ShowPrivateImageActivity activity = (ShowPrivateImageActivity)this.host;
                // Reads the pager position here on the UI thread, so the entry removed is the one
                // currently shown.
                activity.currentPosition = activity.binding.viewPager.getCurrentItem();
                if(g_AppUtils.deletePrivateFile(activity.activity, g_Constants.PRIVATE_IMAGE_LIST.get(activity.currentPosition))) {
                    // With several items left, the current one is dropped, the adapter refreshed
                    // and the title set to the item that moved into the same position; removing
                    // position 1 of three, for example, shows the former position 2. With one item
                    // left, the screen closes instead.
                    if(g_Constants.PRIVATE_IMAGE_LIST.size() != 1) {
                        g_Constants.PRIVATE_IMAGE_LIST.remove(activity.currentPosition);
                        activity.imageAdapter.refresh();
                        activity.binding.titleView.setText(new File(g_Constants.PRIVATE_IMAGE_LIST.get(activity.currentPosition).getMediaPath()).getName());
                        Glob.showtoast(activity.activity, activity.getResources().getString(R.string.toast_remove_privet));
                    }
                    else {
                        activity.finish();
                    }
                }

                // Closes the screen whenever the list is empty at this point, whether or not the
                // delete above succeeded.
                if(g_Constants.PRIVATE_IMAGE_LIST.size() <= 0) {
                    activity.finish();
                }

                Glob.save_status = true;
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        try {
            g_DialogDismiss.dismissWithCheck(this.progressDialog);
        }
        catch(Exception e) {
            // Dismissing is best effort.
        }
    }

    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before the background step; every branch shows a non-cancelable
        // progress dialog, and those whose background work casts payload to g_DBHelper create that
        // helper here.
        switch(this.taskType) {
            case 0: {
                super.onPreExecute();
                FavouriteActivity activity = (FavouriteActivity)this.host;
                this.payload = new g_DBHelper(activity.activity);
                this.progressDialog = new Dialog(activity.activity);
                // The window is sized before and again after setContentView, ending at full width
                // and wrapped height.
                this.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, this.progressDialog.getWindow());
                this.progressDialog.setContentView(R.layout.dialog_progress);
                this.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, this.progressDialog.getWindow());
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                return;
            }
            case 1: {
                super.onPreExecute();
                this.progressDialog = new Dialog(((FolderImageItemActivity)this.host).activity);
                this.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, this.progressDialog.getWindow());
                this.progressDialog.setContentView(R.layout.dialog_progress);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                ((ArrayList) this.payload).clear();
                AppOpenManagerAds.check_ShowingAd = true;
                this.progressDialog.setOnDismissListener(new DialogDismissListener(this, 7));
                return;
            }
            case 2: {
                super.onPreExecute();
                this.progressDialog = new Dialog((RecentActivity)this.host);
                this.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, this.progressDialog.getWindow());
                this.progressDialog.setContentView(R.layout.dialog_progress);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                ((ArrayList) this.payload).clear();
                return;
            }
            case 3: {
                super.onPreExecute();
                RecyclerBinActivity activity = (RecyclerBinActivity)this.host;
                this.payload = new g_DBHelper(activity);
                this.progressDialog = new Dialog(activity);
                this.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, this.progressDialog.getWindow());
                this.progressDialog.setContentView(R.layout.dialog_progress);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                AppOpenManagerAds.check_ShowingAd = true;
                this.progressDialog.setOnDismissListener(new DialogDismissListener(this, 15));
                return;
            }
            case 4: {
                super.onPreExecute();
                ShowPrivateImageActivity activity = (ShowPrivateImageActivity)this.host;
                this.payload = new g_DBHelper(activity.activity);
                this.progressDialog = new Dialog(activity.activity);
                this.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, this.progressDialog.getWindow());
                this.progressDialog.setContentView(R.layout.dialog_progress);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                AppOpenManagerAds.check_ShowingAd = true;
                this.progressDialog.setOnDismissListener(new DialogDismissListener(this, 26));
                return;
            }
            case 5: {
                super.onPreExecute();
                this.progressDialog = new Dialog(((VideoItemActivity)this.host).self);
                this.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, this.progressDialog.getWindow());
                this.progressDialog.setContentView(R.layout.dialog_progress);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                ((ArrayList) this.payload).clear();
                return;
            }
            default: {
                super.onPreExecute();
                TimeLineFragment fragment = (TimeLineFragment)this.host;
                this.progressDialog = new Dialog(fragment.getActivity());
                // The timeline branch uses an inflated ControlItemBinding root as the dialog
                // content instead of the dialog_progress layout.
                ControlItemBinding binding = ControlItemBinding.inflate(LayoutInflater.from(fragment.requireActivity()));
                this.progressDialog.setContentView((CardView) binding.getRoot());
                this.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, this.progressDialog.getWindow());
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                ((ArrayList) this.payload).clear();
                return;
            }
        }
    }

    public final void handlePostExecute(Void value) {
        // Runs on the UI thread for the non-restore modes; most branches dismiss the dialog, end
        // the host's action mode, and then either refresh lists or share the collected Uris.
        switch(this.taskType) {
            case 0: {
                super.onPostExecute(value);
                ((g_DBHelper)this.payload).close();
                g_DialogDismiss.dismissWithCheck(this.progressDialog);
                if(((FavouriteActivity)this.host).actionMode != null) {
                    ((FavouriteActivity)this.host).actionMode.finish();
                }

                try {
                    // An empty favourites list hides addLayout and shows binding.os; otherwise the
                    // adapter redraws, unless it is null.
                    if(g_Global.FAVOURITE_LIST.size() <= 0) {
                        ((FavouriteActivity)this.host).addLayout.setVisibility(View.GONE);
                        ((LinearLayout)((FavouriteActivity)this.host).binding.os).setVisibility(View.VISIBLE);
                        ((LinearLayout)((FavouriteActivity)this.host).binding.os).setVisibility(View.VISIBLE);
                    }
                    else {
                        if(FavouriteActivity.favouriteAdapter == null) {
                            return;
                        }

                        FavouriteActivity.favouriteAdapter.notifyDataSetChanged();
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                return;
            }
            case 1: {
                super.onPostExecute(value);
                g_DialogDismiss.dismissWithCheck(this.progressDialog);
                if(FolderImageItemActivity.actionMode != null) {
                    FolderImageItemActivity.actionMode.finish();
                }

                // Hands the collected Uris to the share helper after the dialog is gone; an empty
                // selection still reaches shareMultipleFile, with an empty list.
                g_AppUtils.shareMultipleFile(((FolderImageItemActivity)this.host).activity, (ArrayList<Uri>)this.payload);
                return;
            }
            case 2: {
                super.onPostExecute(value);
                g_DialogDismiss.dismissWithCheck(this.progressDialog);
                if(((RecentActivity)this.host).actionMode != null) {
                    ((RecentActivity)this.host).actionMode.finish();
                }

                g_AppUtils.shareMultipleFile(((RecentActivity)this.host), (ArrayList<Uri>)this.payload);
                return;
            }
            case 3: {
                super.onPostExecute(value);
                // Below Android 11 this task did the per-file deletion itself, so only on that
                // path does it close the helper and redraw from legacyFiles, showing noMediaLayout
                // when nothing is left.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    ((g_DBHelper)this.payload).close();
                    androidx.appcompat.view.ActionMode binCallback = RecyclerBinActivity.actionMode;
                    if(binCallback != null) {
                        binCallback.finish();
                        RecyclerBinActivity.adapter.notifyDataSetChanged();
                    }

                    if(((RecyclerBinActivity)this.host).legacyFiles != null && ((RecyclerBinActivity)this.host).legacyFiles.size() != 0) {
                        ((RecyclerBinActivity)this.host).noMediaLayout.setVisibility(View.GONE);
                        RecyclerBinActivity.addLayout.setVisibility(android.view.View.VISIBLE);
                    }
                    else {
                        ((RecyclerBinActivity)this.host).noMediaLayout.setVisibility(android.view.View.VISIBLE);
                        RecyclerBinActivity.addLayout.setVisibility(View.GONE);
                    }

                    RecyclerBinActivity.adapter.notifyDataSetChanged();
                }

                g_DialogDismiss.dismissWithCheck(this.progressDialog);
                Glob.camera_click = true;
                return;
            }
            case 5: {
                super.onPostExecute(value);
                g_DialogDismiss.dismissWithCheck(this.progressDialog);
                if(((VideoItemActivity)this.host).actionMode != null) {
                    ((VideoItemActivity)this.host).actionMode.finish();
                }

                g_AppUtils.shareMultipleFile(((VideoItemActivity)this.host).self, (ArrayList<Uri>)this.payload);
                return;
            }
            default: {
                super.onPostExecute(value);
                g_DialogDismiss.dismissWithCheck(this.progressDialog);
                androidx.appcompat.view.ActionMode binCallback = TimeLineFragment.actionMode;
                if(binCallback != null) {
                    binCallback.finish();
                }

                // Uses the fragment's activity as the share context.
                g_AppUtils.shareMultipleFile(((TimeLineFragment)this.host).getActivity(), (ArrayList<Uri>)this.payload);
            }
        }
    }

}
