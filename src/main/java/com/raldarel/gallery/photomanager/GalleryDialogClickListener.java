/*
 * Handles the confirm tap of several gallery dialogs, and an integer action code fixed at
 * construction selects the behaviour. Most codes read a name from an EditText and create that
 * folder under the gallery directory. They then store its absolute path on the owning screen,
 * dismiss the dialog, and either start a move, copy, trash or load task or open a follow-up bottom
 * popup. Codes 2 and 5 rename the current public or private image and update the shared static
 * media lists. Code 7, built by the second constructor, shows a progress dialog and schedules a
 * wallpaper task. Each branch casts owner and payload without checking, so the owner's concrete
 * class must match the action code.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowPrivateImageActivity;
import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.Activityy.WhatsappShowImageActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

import java.io.File;

public final class GalleryDialogClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 to 8 have their own cases, and any other value runs the
     * default branch.
     */
    public final int action;
    /**
     * Its real class follows the action: AlbumHolder for 0 and 1, ImageMenuClickListener for 2,
     * DialogClickListener6 for 3 and 4, ShowPrivateImageActivity for 5, DialogClickListener3 for
     * 6, WhatsappShowImageActivity for 7 and DialogClickListener7 for 8 and default; a mismatch
     * throws ClassCastException on tap.
     */
    public final Object owner;
    // EditText for the name dialogs, File for the wallpaper dialog
    public final Object payload;
    /**
     * The dialog that owns the confirm button; it is closed only when the input is accepted, so a
     * rejected name leaves it open for correction.
     */
    public final Dialog parentDialog;

    /**
     * Used for every action except 7: the listener becomes owner and the EditText becomes payload,
     * so the caller must pair the action with a listener of the class that branch casts to.
     */
    public GalleryDialogClickListener(View.OnClickListener listener, EditText text, Dialog dialog, int action) {
        this.action = action;
        this.owner = listener;
        this.payload = text;
        this.parentDialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Only a completely empty string is rejected; text made of spaces passes the check
                // and becomes the folder name as typed.
                String foldername1 = ((EditText) payload).getText().toString();
                if (!foldername1.isEmpty()) {

                    // Typing Trips gives a folder Trips directly inside the gallery directory;
                    // mkdir creates only that last level, and an existing folder of the same name
                    // is reused as the destination.
                    File folder1 = new File(g_AppUtils.createGalleryDirectory(), foldername1);
                    if (!folder1.exists()) {
                        folder1.mkdir();
                    }
                    ((AlbumHolder) owner).activity.savedTitle = folder1.getAbsolutePath();

                    // The destination path was stored on the activity just above, and the activity
                    // is the object handed to the task, so the assignment must come before the
                    // task is built.
                    g_DialogDismiss.dismissWithCheck(parentDialog);
                    new PhotoMoveTask(((AlbumHolder) owner).activity, null).execute(new Void[0]);

                } else {
                    ((EditText) payload).requestFocus();
                    ((EditText) payload).setError("Album name can not be empty!");
                }
                return;

            // Same folder step as action 0, but the stored path is followed by a FolderLoadTask
            // instead of PhotoMoveTask.
            case 1:
                String foldername2 = ((EditText) payload).getText().toString();
                if (!foldername2.isEmpty()) {

                    File folder2 = new File(g_AppUtils.createGalleryDirectory(), foldername2);
                    if (!folder2.exists()) {
                        folder2.mkdir();
                    }
                    ((AlbumHolder) owner).activity.savedTitle = folder2.getAbsolutePath();
                    g_DialogDismiss.dismissWithCheck(parentDialog);
                    new FolderLoadTask(((AlbumHolder) owner).activity).execute();

                } else {
                    ((EditText) payload).requestFocus();
                    ((EditText) payload).setError("Album name can not be empty!");
                }
                return;

            case 2:
                try {
                    String args = ((EditText) payload).getText().toString();
                    if (!args.isEmpty()) {

                        // The new name is the typed text plus the current file's extension taken
                        // from its last dot, so typing beach for IMG_01.jpg gives beach.jpg. A
                        // file name without a dot makes lastIndexOf return -1, substring then
                        // throws, and the catch below only logs it.
                        String name = g_AppUtils.renameFile(((ImageMenuClickListener) owner).hostActivity.context, ShowImageActivity.mediaList.get(((ImageMenuClickListener) owner).hostActivity.currentPosition), args + ((ImageMenuClickListener) owner).hostActivity.currentFile.getName().substring(((ImageMenuClickListener) owner).hostActivity.currentFile.getName().lastIndexOf("."), ((ImageMenuClickListener) owner).hostActivity.currentFile.getName().length()));

                        // A null return is treated as a name clash; the favourite stays, the dialog
                        // stays open and an already-exists toast is shown.
                        if (name != null) {
                            ((ImageMenuClickListener) owner).hostActivity.dbHelper.removeFromFavorite(ShowImageActivity.mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaId());
                            // Both outcomes set the same visibility: the renamed item is no longer a
                            // favourite, so the add-to-favourite control shows.
                            if (((ImageMenuClickListener) owner).hostActivity.dbHelper.getFavoriteData(ShowImageActivity.mediaList.get(((ImageMenuClickListener) owner).hostActivity.currentPosition).getMediaId())) {
                                ShowImageActivity.binding.layoutB.setVisibility(View.GONE);
                                ((LinearLayout) ShowImageActivity.binding.layoutE).setVisibility(View.VISIBLE);
                            } else {
                                ShowImageActivity.binding.layoutB.setVisibility(View.GONE);
                                ((LinearLayout) ShowImageActivity.binding.layoutE).setVisibility(View.VISIBLE);
                            }
                            // Writing the returned path into the shared list entry keeps later
                            // reads of this position on the renamed file.
                            ShowImageActivity.mediaList.get(((ImageMenuClickListener) owner).hostActivity.currentPosition).setMediaPath(name);
                            // The dialog is dismissed before the keyboard is hidden, and the token
                            // used is the one from this dialog's own window.
                            g_DialogDismiss.dismissWithCheck(parentDialog);
                            ((ImageMenuClickListener) owner).hostActivity.inputMethodManager.hideSoftInputFromWindow(parentDialog.getWindow().getDecorView().getWindowToken(), 0);
                        } else {
                            Glob.showtoast(((ImageMenuClickListener) owner).hostActivity.context, ((ImageMenuClickListener) owner).hostActivity.getResources().getString(R.string.toast_already_exist));
                        }
                    } else {
                        ((EditText) payload).requestFocus();
                        ((EditText) payload).setError("Image name can not be empty!");
                    }
                } catch (Exception e2) {
                    // Any failure in the rename, including the missing-extension case, is only
                    // logged: no toast appears and the dialog stays open.
                    e2.printStackTrace();
                }

                return;

            // Same folder step again, but the path goes into the activity's bucketId and a
            // TrashMediaTask then runs with that activity.
            case 3:
                String planFilePath1 = ((EditText) payload).getText().toString();
                if (!planFilePath1.isEmpty()) {

                    File folder3 = new File(g_AppUtils.createGalleryDirectory(), planFilePath1);
                    if (!folder3.exists()) {
                        folder3.mkdir();
                    }
                    ((DialogClickListener6) owner).activity.bucketId = folder3.getAbsolutePath();
                    g_DialogDismiss.dismissWithCheck(parentDialog);

                    new TrashMediaTask(((DialogClickListener6) owner).activity).execute();

                } else {
                    ((EditText) payload).requestFocus();
                    ((EditText) payload).setError("Album name can not be empty!");
                }
                return;

            // Matches action 3 except that MediaMoveTask is started instead of TrashMediaTask.
            case 4:
                String planFilePath2 = ((EditText) payload).getText().toString();
                if (!planFilePath2.isEmpty()) {

                    File folder4 = new File(g_AppUtils.createGalleryDirectory(), planFilePath2);
                    if (!folder4.exists()) {
                        folder4.mkdir();
                    }
                    ((DialogClickListener6) owner).activity.bucketId = folder4.getAbsolutePath();
                    g_DialogDismiss.dismissWithCheck(parentDialog);

                    new MediaMoveTask(((DialogClickListener6) owner).activity).execute();

                } else {
                    ((EditText) payload).requestFocus();
                    ((EditText) payload).setError("Album name can not be empty!");
                }
                return;

            case 5:
                try {
                    String args1 = ((EditText) payload).getText().toString();
                    if (!args1.isEmpty()) {
                        // Private-image rename: the extension is kept the same way as in action 2,
                        // and the entry is looked up in the static private list at the owner's
                        // current position.
                        String name = g_AppUtils.renamePrivateFile((((ShowPrivateImageActivity) owner).activity), g_Constants.PRIVATE_IMAGE_LIST.get(((ShowPrivateImageActivity) owner).currentPosition), args1 + ((ShowPrivateImageActivity) owner).currentFile.getName().substring(((ShowPrivateImageActivity) owner).currentFile.getName().lastIndexOf("."), ((ShowPrivateImageActivity) owner).currentFile.getName().length()));

                        if (name != null) {
                            // Both the shared list entry and the visible file name are updated, so
                            // a returned path ending in /beach.jpg shows as beach.jpg.
                            g_Constants.PRIVATE_IMAGE_LIST.get(((ShowPrivateImageActivity) owner).currentPosition).setMediaPath(name);
                            ((ShowPrivateImageActivity) owner).binding.fileNameText.setText(new File(name).getName());
                            g_DialogDismiss.dismissWithCheck(parentDialog);
                            Glob.showtoast(((ShowPrivateImageActivity) owner).activity, ((ShowPrivateImageActivity) owner).getResources().getString(R.string.toast_rename_success));
                            ((ShowPrivateImageActivity) owner).inputMethodManager.hideSoftInputFromWindow(parentDialog.getWindow().getDecorView().getWindowToken(), 0);
                        } else {
                            Glob.showtoast(((ShowPrivateImageActivity) owner).activity, ((ShowPrivateImageActivity) owner).getResources().getString(R.string.toast_already_exist));
                        }
                    } else {
                        ((EditText) payload).requestFocus();
                        ((EditText) payload).setError("Image name can not be empty!");
                    }
                } catch (Exception e2) {
                    // As in action 2, an exception is only logged and the dialog stays open.
                    e2.printStackTrace();
                }
                return;

            // Folder step whose path is stored in the activity's sortKey, after which the videos
            // are either copied or moved into it.
            case 6:
                String planFilePath3 = ((EditText) payload).getText().toString();
                if (!planFilePath3.isEmpty()) {

                    File folder7 = new File(g_AppUtils.createGalleryDirectory(), planFilePath3);
                    if (!folder7.exists()) {
                        folder7.mkdir();
                    }
                    ((DialogClickListener3) owner).activity.sortKey = folder7.getAbsolutePath();

                    g_DialogDismiss.dismissWithCheck(parentDialog);

                    // In copy mode the new folder is handed straight to copyVideosInto; otherwise
                    // the selection is moved through a task.
                    if (((DialogClickListener3) owner).activity.isCopyMode) {
                        FolderItemClickListener.copyVideosInto(((DialogClickListener3) owner).activity, folder7);
                    } else {
                        VideoItemActivity videoItemActivity = ((DialogClickListener3) owner).activity;

                        // Perform cleanup and clearing of previous selections
                        VideoItemActivity.selectedVideos.clear();

                        // Add the new selected items from VideoItemActivity's adapter
                        VideoItemActivity.selectedVideos.addAll(videoItemActivity.adapter.selectedMedia);

                        // The static list holds copied references from the adapter's selection, so
                        // clearing or changing that selection afterwards does not alter what was
                        // placed in the list.
                        new VideoMoveTask(videoItemActivity, null).execute();
                    }

                } else {
                    ((EditText) payload).requestFocus();
                    ((EditText) payload).setError("Album name can not be empty!");
                }
                return;


            case 7:
                // The choice dialog closes first. The progress dialog that replaces it is not
                // cancelable, so back cannot close it.
                parentDialog.dismiss();
                ((WhatsappShowImageActivity) owner).progressDialog = new ProgressDialog(((WhatsappShowImageActivity) owner), R.style.MyAlertDialogStyle);
                ((WhatsappShowImageActivity) owner).progressDialog.setMessage("Please Wait..");
                ((WhatsappShowImageActivity) owner).progressDialog.setCancelable(false);
                ((WhatsappShowImageActivity) owner).progressDialog.show();
                // Glob.wall_paper values 1, 2 and 3 map to WallpaperSetTask modes 0, 1 and 2. Each
                // task gets this listener, through which it can reach owner and payload, and runs
                // 200 ms later on the handler of the thread handling the click.
                if (Glob.wall_paper == 1) {
                    new Handler().postDelayed(new WallpaperSetTask(this, 0), 200);

                } else if (Glob.wall_paper == 2) {
                    new Handler().postDelayed(new WallpaperSetTask(this, 1), 200);
                } else if (Glob.wall_paper == 3) {
                    new Handler().postDelayed(new WallpaperSetTask(this, 2), 200);
                } else {
                    // Any other value, for example 0, means no target was chosen: the progress
                    // dialog is closed at once and a please-select toast is shown.
                    WhatsappShowImageActivity.dismissProgressDialog(((WhatsappShowImageActivity) owner));
                    ((WhatsappShowImageActivity) owner).progressDialog.dismiss();
                    Glob.showtoast(((WhatsappShowImageActivity) owner), ((WhatsappShowImageActivity) owner).getResources().getString(R.string.toast_plese_select));
                }
                return;

            // Folder step whose path is stored on the fragment's targetPath. Instead of starting a
            // task, a bottom popup then offers three album actions.
            case 8: {
                String foldername7 = ((EditText) payload).getText().toString();
                if (!foldername7.isEmpty()) {

                    File folder14 = new File(g_AppUtils.createGalleryDirectory(), foldername7);
                    if (!folder14.exists()) {
                        folder14.mkdir();
                    }
                    ((DialogClickListener7) owner).fragment.targetPath = folder14.getAbsolutePath();
                    g_DialogDismiss.dismissWithCheck(parentDialog);

                    Dialog dialog = new Dialog(((DialogClickListener7) owner).fragment.getActivity());
                    ItemGalleryBinding binding = ItemGalleryBinding.inflateMomentPopup(LayoutInflater.from(((DialogClickListener7) owner).fragment.requireActivity()));
                    dialog.setContentView(binding.getRoot());
                    // Bottom gravity, full width, wrapped height and a transparent window
                    // background place the popup at the lower screen edge with only its own layout
                    // visible.
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setWindowAnimations(R.style.Exi_diolog_theme1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    AppOpenManagerAds.check_ShowingAd = true;
                    // The dismiss listener receives code 7 here and code 9 in the default branch,
                    // the only callback difference between the two popups.
                    dialog.setOnDismissListener(new DialogDismissListener3(this, 7));

                    ((ImageView) binding.slot2).setOnClickListener(new AlbumActionClickListener(this, dialog, 0));
                    ((TextView) binding.slot3).setOnClickListener(new AlbumActionClickListener(this, dialog, 1));
                    ((TextView) binding.slot4).setOnClickListener(new AlbumActionClickListener(this, dialog, 2));

                } else {
                    ((EditText) payload).requestFocus();
                    ((EditText) payload).setError("Album name can not be empty!");
                }
                return;
            }


            // Reached for every action code outside 0 to 8. It repeats action 8 except that the
            // popup cannot be cancelled by back or an outside tap, and its dismiss code is 9.
            default: {
                String foldername = ((EditText) payload).getText().toString();
                if (!foldername.isEmpty()) {

                    File folder13 = new File(g_AppUtils.createGalleryDirectory(), foldername);
                    if (!folder13.exists()) {
                        folder13.mkdir();
                    }
                    ((DialogClickListener7) owner).fragment.targetPath = folder13.getAbsolutePath();
                    g_DialogDismiss.dismissWithCheck(parentDialog);

                    Dialog dialog = new Dialog(((DialogClickListener7) owner).fragment.getActivity());
                    ItemGalleryBinding binding = ItemGalleryBinding.inflateMomentPopup(LayoutInflater.from(((DialogClickListener7) owner).fragment.requireActivity()));
                    dialog.setContentView(binding.getRoot());
                    dialog.setCancelable(false);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setWindowAnimations(R.style.Exi_diolog_theme1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    AppOpenManagerAds.check_ShowingAd = true;
                    // The three popup slots below get AlbumActionClickListener codes 0, 1 and 2,
                    // each holding this listener and the popup so it can close it.
                    dialog.setOnDismissListener(new DialogDismissListener3(this, 9));

                    ((ImageView) binding.slot2).setOnClickListener(new AlbumActionClickListener(this, dialog, 0));
                    ((TextView) binding.slot3).setOnClickListener(new AlbumActionClickListener(this, dialog, 1));
                    ((TextView) binding.slot4).setOnClickListener(new AlbumActionClickListener(this, dialog, 2));

                } else {
                    ((EditText) payload).requestFocus();
                    ((EditText) payload).setError("Album name can not be empty!");
                }
                return;
            }

        }
    }

    /**
     * Only source of action 7: owner is the image screen and payload holds the File rather than an
     * EditText, which branch 7 never reads directly.
     */
    public GalleryDialogClickListener(WhatsappShowImageActivity activity, Dialog dialog, File file) {
        this.action = 7;
        this.owner = activity;
        this.parentDialog = dialog;
        this.payload = file;
    }
}
