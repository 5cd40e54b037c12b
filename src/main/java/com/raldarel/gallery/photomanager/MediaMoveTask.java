/*
 * Runs one of two file operations on the media item the viewer's pager shows, behind a progress
 * dialog that cannot be cancelled. Mode 0 copies the file under a random name beside it and
 * records the copy as private. Back on the main thread it deletes the original and drops it from
 * the shared list. Every other mode copies the file into the activity's bucketId folder during the
 * background step, then deletes the original and removes its favorite row and list entry.
 * onPreExecute opens the helper that both later steps use, and onPostExecute closes it.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.ViewGroup;

import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;
import com.raldarel.gallery.photomanager.utilsClasses.g_RandomStringGenerator;

import java.io.File;

/**
 * Object generics let one class carry both modes: mode 0 takes superCustomMedia items and returns
 * a String, while the move path returns null.
 */
public final class MediaMoveTask extends AsyncTask<Object, Object, Object> {
    public final ShowImageActivity activity;
    /**
     * Opened in onPreExecute and closed in onPostExecute; mode 0 writes the private record through
     * it in the background.
     */
    public g_DBHelper dbHelper;
    /**
     * Shown before the background step and dismissed on every onPostExecute path, so the screen is
     * not left blocked.
     */
    public Dialog progressDialog;
    /**
     * 0 selects the private-copy path; any other value selects the move path.
     */
    public int taskType;
    /** The private copy that mode 0 made; it is removed again when the original cannot be deleted. */
    public File privateCopy;

    /**
     * Defaults to mode 1, the move path.
     */
    public MediaMoveTask(ShowImageActivity activity) {
        this(activity, 1);
    }

    public MediaMoveTask(ShowImageActivity activity, int i) {
        this.taskType = i;
        this.activity = activity;
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        // Both branches build the same dialog and differ only in the code given to
        // DialogDismissListener2: 22 for mode 0, 25 otherwise.
        switch (this.taskType) {
            case 0:
                super.onPreExecute();
                this.dbHelper = new g_DBHelper(this.activity.context);
                Dialog dialog = new Dialog(this.activity.context);
                this.progressDialog = dialog;
                // The window is sized to wrap the progress layout and given a transparent
                // background, so only the layout's own view shows.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, this.progressDialog.getWindow());
                this.progressDialog.setContentView(R.layout.dialog_progress);
                // Not cancellable: only the dismiss calls in onPostExecute close it.
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                AppOpenManagerAds.check_ShowingAd = true;
                this.progressDialog.setOnDismissListener(new DialogDismissListener2(this, 22));
                return;
            default:
                super.onPreExecute();
                this.dbHelper = new g_DBHelper(this.activity.context);
                Dialog dialog2 = new Dialog(this.activity.context);
                this.progressDialog = dialog2;
                dialog2.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, this.progressDialog.getWindow());
                this.progressDialog.setContentView(R.layout.dialog_progress);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                AppOpenManagerAds.check_ShowingAd = true;
                this.progressDialog.setOnDismissListener(new DialogDismissListener2(this, 25));
                return;
        }
    }

    /**
     * Move path. The current item is read from the pager again at each use, not cached.
     */
    public Void doInBackground(Void... voidArr) {
        ShowImageActivity showImageActivity = this.activity;
        try {
            File file = new File(ShowImageActivity.mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaPath());
            File file2 = new File(showImageActivity.bucketId, file.getName());
            // The source already sits in the target folder, for example /a/b/x.jpg with bucketId
            // /a/b. There is nothing to move, so the step stops before anything is deleted.
            if (file2.getAbsolutePath().equals(file.getAbsolutePath())) {
                return null;
            }
            // The original is deleted only after the copy reports success and the target exists,
            // so a failed copy leaves the source untouched.
            if (!g_AppUtils.copyFileToOther(file.getAbsolutePath(), file2.getAbsolutePath()) || !file2.exists()) {
                return null;
            }
            // Registers the new file with the media store before the original goes.
            g_AppUtils.refreshMediaStore(showImageActivity.context, file2);
            // If the delete fails, the step stops with the new copy still in place and the list
            // unchanged.
            if (!g_AppUtils.deleteFile(showImageActivity.context, ShowImageActivity.mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()))) {
                return null;
            }
            try {
                // Position is taken before the removal so the favorite row and the list entry
                // belong to the moved item. Errors here are only logged, so the success flag below
                // is still set.
                showImageActivity.currentPosition = ((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem();
                showImageActivity.dbHelper.removeFromFavorite(ShowImageActivity.mediaList.get(showImageActivity.currentPosition).getMediaId());
                ShowImageActivity.mediaList.remove(showImageActivity.currentPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Glob.copy_sucees = true;
            // Removing the last item leaves nothing to show, so the activity is finished.
            if (ShowImageActivity.mediaList.size() == 0) {
                showImageActivity.finish();
            }
            showImageActivity.favoriteDbHelper.close();
            try {
                // The title is 1-based: pager at index 2 with 5 items left gives "3 of 5".
                ShowImageActivity.binding.titleText.setText((((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem() + 1) + " of " + ShowImageActivity.mediaList.size());
            } catch (Exception unused) {
            }
            showImageActivity.fromCamera = true;
            return null;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    @Override // android.os.AsyncTask
    public Object doInBackground(Object[] objArr) {
        switch (this.taskType) {
            case 0:
                // Only the first item of the array is used.
                superCustomMedia[] supercustommediaArr = (superCustomMedia[]) objArr;
                try {
                    File file = new File(supercustommediaArr[0].getMediaPath());
                    // The copy goes into the same folder under a 30-character random name, with no
                    // extension.
                    File file2 = new File(file.getParent() + File.separator + new g_RandomStringGenerator(30).nextString());
                    if (g_AppUtils.copyFileToOther(file.getAbsolutePath(), file2.getAbsolutePath()) && file2.exists()) {
                        // Kept in privateCopy so onPostExecute can remove it if the original
                        // cannot be deleted.
                        this.dbHelper.addToPrivate(supercustommediaArr[0], file2.getAbsolutePath());
                        this.privateCopy = file2;
                        return "success";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when the copy fails or anything throws.
                return "fail";
            default:
                // The move path reuses the Void overload.
                return doInBackground(new Void[0]);
        }
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object obj) {
        switch (this.taskType) {
            case 0:
                // Mode 0's background step returns only "success" or "fail".
                String str = (String) obj;
                super.onPostExecute(str);
                this.dbHelper.close();
                // On "fail" the dialog is dismissed after this block.
                if (str.equalsIgnoreCase("success")) {
                    try {
                        ShowImageActivity showImageActivity = this.activity;
                        // Position is taken again on the main thread. The original is deleted only
                        // after its private copy is recorded.
                        showImageActivity.currentPosition = ((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem();
                        if (g_AppUtils.deleteFile(showImageActivity.context, ShowImageActivity.mediaList.get(showImageActivity.currentPosition))) {
                            ShowImageActivity.mediaList.remove(showImageActivity.currentPosition);
                            try {
                                showImageActivity.pagerAdapter.notifyDataSetChanged();
                                ShowImageActivity.binding.titleText.setText((((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem() + 1) + " of " + ShowImageActivity.mediaList.size());
                            } catch (Exception unused) {
                            }
                            Glob.camera_click = true;
                            Glob.showtoast(showImageActivity.context, showImageActivity.getResources().getString(R.string.toast_added_private));
                        } else {
                            // The private copy goes again, and reading the private list drops
                            // the row whose copy is gone.
                            this.privateCopy.delete();
                            this.dbHelper.getPrivateData();
                            this.dbHelper.close();
                        }
                        // Runs for both outcomes so the pager reflects any removal.
                        this.activity.pagerAdapter.notifyDataSetChanged();
                        g_DialogDismiss.dismissWithCheck(this.progressDialog);
                        if (ShowImageActivity.mediaList.size() == 0) {
                            this.activity.finish();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        g_DialogDismiss.dismissWithCheck(this.progressDialog);
                        return;
                    }
                }
                g_DialogDismiss.dismissWithCheck(this.progressDialog);
                return;
            default:
                // The move path gets null for every outcome. It refreshes the pager, closes the
                // dialog and shows the move toast.
                super.onPostExecute((Void) obj);
                this.dbHelper.close();
                this.activity.pagerAdapter.notifyDataSetChanged();
                g_DialogDismiss.dismissWithCheck(this.progressDialog);
                Glob.showtoast(this.activity.context, this.activity.getResources().getString(R.string.toast_move_succes));
                return;
        }
    }
}
