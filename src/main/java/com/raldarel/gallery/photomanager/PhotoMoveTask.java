/*
 * Moves the photos selected in FolderImageItemActivity's grid on a background thread. A non-zero
 * mode moves them into the folder in activity.savedTitle; mode 0 moves them to a private store
 * under a random name in the same folder. onPreExecute opens the g_DBHelper and a progress dialog
 * on the UI thread, doInBackground runs processSelectedPhotos, and onPostExecute hands over to
 * onTaskFinished, which closes the helper and refreshes the screen. The task relies on shared
 * static state: the adapter's selectionStates, g_Constants.PHOTO_LIST and actionMode.
 * selectionStates and PHOTO_LIST must line up index for index.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;
import com.raldarel.gallery.photomanager.utilsClasses.g_RandomStringGenerator;

import java.io.File;
import java.util.Objects;

public final class PhotoMoveTask extends AsyncTask {
    /**
     * Supplies the target folder, the context for the database, dialog and media calls, and the
     * views updated when the task ends.
     */
    public final FolderImageItemActivity activity;
    public Dialog progressDialog;
    public int mode;

    /**
     * Opened in onPreExecute, used on the background thread and closed in onTaskFinished, so it
     * depends on that call order.
     */
    public g_DBHelper dbHelper;

    /**
     * The second argument is not read; this overload only selects mode 1, the folder move.
     */
    public PhotoMoveTask(FolderImageItemActivity activity, Object object) {
        this(activity, 1);
    }

    /**
     * Selects mode 0, the private move.
     */
    public PhotoMoveTask(FolderImageItemActivity activity) {
        this(activity, 0);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        int mode = this.mode;

        if (mode != 0) {
          Void[] voidArr = (Void[]) objArr;
          processSelectedPhotos();
          return null;
        } else {
            Void[] voidArr2 = (Void[]) objArr;
            processSelectedPhotos();
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        int mode = this.mode;
        if (mode != 0) {
           onTaskFinished((Void) obj);
            return;
        } else {
            onTaskFinished((Void) obj);
            return;
        }
    }

    public final void onTaskFinished(Void voids) {

        int mode = this.mode;
        FolderImageItemActivity folderImageItemActivity = this.activity;

        if (mode != 0) {
          super.onPostExecute(voids);
          dbHelper.close();

          ActionMode actionMode = FolderImageItemActivity.actionMode;
          if (actionMode != null) {
            actionMode.finish();
          }
          FolderImageItemActivity.imageAdapter.notifyDataSetChanged();
          g_DialogDismiss.dismissWithCheck(this.progressDialog);
          Glob.showtoast(folderImageItemActivity.activity, folderImageItemActivity.getResources().getString(R.string.toast_move_succes));
          folderImageItemActivity.loadOrFinish();

          // processSelectedPhotos removes each moved entry from PHOTO_LIST, so moving every photo
          // empties the list and swaps the grid for the empty view.
          if (g_Constants.PHOTO_LIST.size() == 0) {
            folderImageItemActivity.emptyView.setVisibility(View.VISIBLE);
            folderImageItemActivity.gridView.setVisibility(View.GONE);
          }
        } else {
            // The private move differs from the folder move only in also refreshing
            // AlbumFragment.albumAdapter, setting Glob.camera_click and showing the
            // added-to-private toast.
            super.onPostExecute(voids);
            dbHelper.close();
            ActionMode actionMode = FolderImageItemActivity.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            AlbumFragment.albumAdapter.notifyDataSetChanged();
            FolderImageItemActivity.imageAdapter.notifyDataSetChanged();


            g_DialogDismiss.dismissWithCheck(this.progressDialog);
            Glob.camera_click = true;
            Glob.showtoast(folderImageItemActivity.activity, folderImageItemActivity.getResources().getString(R.string.toast_added_private));

            folderImageItemActivity.loadOrFinish();
            if (g_Constants.PHOTO_LIST.size() == 0) {
                folderImageItemActivity.emptyView.setVisibility(View.VISIBLE);
                folderImageItemActivity.gridView.setVisibility(View.GONE);
            }
        }

    }

    public final void processSelectedPhotos() {
      int mode = this.mode;

      if (mode != 0) {
        try {
          // The loop walks from the last index down, so PHOTO_LIST.remove(photoNum) never shifts
          // an index that is still to come. For example, with photos 2 and 5 selected, removing 5
          // first leaves photo 2 at index 2.
          int photoNum = FolderImageItemActivity.imageAdapter.selectionStates.length - 1;
          while (photoNum >= 0) {
            if (FolderImageItemActivity.imageAdapter.selectionStates[photoNum]) {
              File ss = new File((g_Constants.PHOTO_LIST.get(photoNum)).getMediaPath());
              // The copy keeps the file name inside savedTitle, so photo.jpg becomes
              // savedTitle/photo.jpg.
              File homeDir = new File(activity.savedTitle, ss.getName());
              // A photo already in the target folder maps to its own path. It is skipped rather
              // than copied onto itself and then deleted.
              if (!Objects.equals(homeDir.getAbsolutePath(), ss.getAbsolutePath())) {
                // The original is deleted only after the copy succeeds and the new file exists.
                // The media store learns of the new file before the delete.
                if (g_AppUtils.copyFileToOther(ss.getAbsolutePath(), homeDir.getAbsolutePath()) && homeDir.exists()) {
                  g_AppUtils.refreshMediaStore(activity.activity, homeDir);
                  boolean check = g_AppUtils.deleteFile(activity.activity, g_Constants.PHOTO_LIST.get(photoNum));
                  // When the delete fails, the copy stays, and the entry keeps both its place in
                  // the list and its favourite record.
                  if (check) {
                    dbHelper.removeFromFavorite((g_Constants.PHOTO_LIST.get(photoNum)).getMediaId());
                    g_Constants.PHOTO_LIST.remove(photoNum);
                    // This flag is set only once a photo has actually moved.
                    activity.needsRefresh = true;
                  }
                }

              }
            }
            photoNum--;
          }
        } catch (Exception exception) {
          exception.printStackTrace();
        }
      } else {
        try {
          int photoNum = FolderImageItemActivity.imageAdapter.selectionStates.length - 1;
          while (photoNum >= 0) {
            if (FolderImageItemActivity.imageAdapter.selectionStates[photoNum]) {
              File originalFile = new File(g_Constants.PHOTO_LIST.get(photoNum).getMediaPath());
              String parentDir = originalFile.getParent();
              String fileSeparator = File.separator;
              // Each photo gets a fresh 30-character random name, with no extension, in its own
              // folder.
              String uniqueString = new g_RandomStringGenerator(30).nextString();

              File destinationFile = new File(parentDir + fileSeparator + uniqueString);

              // Attempt to copy the file to the new location
              if (g_AppUtils.copyFileToOther(originalFile.getAbsolutePath(), destinationFile.getAbsolutePath())) {
                // Check if the destination file exists before deletion
                if (destinationFile.exists()) {
                  // Delete the original file
                  boolean check = g_AppUtils.deleteFile(activity.activity, g_Constants.PHOTO_LIST.get(photoNum));
                  // addToPrivate is given the entry before it is removed from PHOTO_LIST, so it
                  // still sees the original media data alongside the new path.
                  if (check) {
                    // Add to the private category
                    dbHelper.addToPrivate(g_Constants.PHOTO_LIST.get(photoNum), destinationFile.getAbsolutePath());

                    // Remove from favorite and the photo list
                    dbHelper.removeFromFavorite(g_Constants.PHOTO_LIST.get(photoNum).getMediaId());
                    g_Constants.PHOTO_LIST.remove(photoNum);
                  } else {
                    // If the delete fails, the copy is removed and the entry stays in the list.
                    destinationFile.delete();
                  }
                }
              }
            }
            photoNum--;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }


    /**
     * Runs on the UI thread before doInBackground, so dbHelper exists before the background loop
     * uses it. The dialog is not cancelable, so the back key does not close it while files are
     * being copied.
     */
    @Override
    public final void onPreExecute() {
        int mode = this.mode;
        FolderImageItemActivity folderImageItemActivity = this.activity;

        if (mode != 0) {
          super.onPreExecute();
          this.dbHelper = new g_DBHelper(folderImageItemActivity.activity);
          this.progressDialog = new Dialog(folderImageItemActivity.activity);
          this.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          WindowUtils2.setWindowBackground(Color.TRANSPARENT, this.progressDialog.getWindow());
          this.progressDialog.setContentView(R.layout.dialog_progress);
          this.progressDialog.setCancelable(false);
          this.progressDialog.show();
          AppOpenManagerAds.check_ShowingAd = true;
          // The dismiss listener receives this task with code 6; the private branch passes 2.
          this.progressDialog.setOnDismissListener(new DialogDismissListener2(this, 6));
        } else {
            super.onPreExecute();
            this.dbHelper = new g_DBHelper(folderImageItemActivity.activity);
            this.progressDialog = new Dialog(folderImageItemActivity.activity);
            this.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowUtils2.setWindowBackground(Color.TRANSPARENT, this.progressDialog.getWindow());
            this.progressDialog.setContentView(R.layout.dialog_progress);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            AppOpenManagerAds.check_ShowingAd = true;
            this.progressDialog.setOnDismissListener(new DialogDismissListener2(this, 2));
        }
    }

    /**
     * Every other constructor funnels here, and mode then decides the branch of every later step.
     */
    public PhotoMoveTask(FolderImageItemActivity activity, int i) {
      this.mode = i;
      this.activity = activity;
    }


}
