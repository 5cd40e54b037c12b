/*
 * Handles taps on the rows of the photo viewer's popup menu. onClick dismisses the popup and stops
 * when the static media list is null or empty. Otherwise it reads the pager's current page into
 * the activity's currentPosition and currentFile, then acts by kind: it builds a dialog, starts an
 * activity or opens the rotate popup. The actual dialog actions belong to other listeners, which
 * get this object or the activity together with a kind number. State is shared through
 * ShowImageActivity's fields, which this class sets and those listeners can read.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.Activityy.SlideShowImageActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.crop.CropActivity;
import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import java.io.File;

/**
 * Rows of the viewer's "more" popup (ShowImageActivity.showMenu). The kind picks the row: 0 move
 * to an album, 1 details, 2 crop, 3 rename, 4 set as wallpaper, 5 slideshow, 6 rotate and flip,
 * 7 copy to an album. Each row first closes the popup and acts on the photo on screen.
 */
public final class ImageMenuClickListener implements View.OnClickListener {

    public final ShowImageActivity hostActivity;
    /**
     * Dismissed on every tap, before anything else runs.
     */
    public final PopupWindow popupWindow;
    /**
     * Kinds 0 to 5 and 7 have their own cases; 6 and any other number fall to the rotate-and-flip
     * default.
     */
    public final int kind;

    public ImageMenuClickListener(ShowImageActivity hostActivity, PopupWindow popupWindow, int kind) {
        this.hostActivity = hostActivity;
        this.popupWindow = popupWindow;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ShowImageActivity activity = this.hostActivity;
        this.popupWindow.dismiss();
        // Nothing happens with no media, but the popup is already closed.
        if (ShowImageActivity.mediaList == null || ShowImageActivity.mediaList.isEmpty()) {
            return;
        }
        // Read from the pager at tap time, so every row acts on the page shown at that moment.
        activity.currentPosition = ((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem();
        superCustomMedia media = ShowImageActivity.mediaList.get(activity.currentPosition);
        activity.currentFile = new File(media.getMediaPath());
        switch (this.kind) {
            case 0:
                // Move and copy share one chooser and differ only in title and kind numbers (2, 1,
                // 3 against 0, 0, 1). Those numbers go unchanged to DialogClickListener6 and
                // ShowImageItemClickListener.
                showAlbumChooser(R.string.str_move_to, 2, 1, 3);
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "showimg_act_move_click");
                return;
            case 7:
                showAlbumChooser(R.string.str_copy_to, 0, 0, 1);
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "showimg_act_copy_click");
                return;
            case 1: {
                // Details dialog: it shows the current file's name, formatted size, modified date
                // and absolute path.
                Dialog dialog = new Dialog(activity.context);
                dialog.setContentView(R.layout.dialog_album_detail);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                File file = activity.currentFile;
                ((TextView) dialog.findViewById(R.id.tvTitleFinal)).setText(file.getName());
                ((TextView) dialog.findViewById(R.id.tvSizeAns)).setText(g_AppUtils.getFileSize(file.length()));
                ((TextView) dialog.findViewById(R.id.txtCount)).setText(ShowImageActivity.formatDate(activity, file.lastModified()));
                ((TextView) dialog.findViewById(R.id.tvPathAns)).setText(file.getAbsolutePath());
                dialog.findViewById(R.id.img_close_info).setOnClickListener(new ActionClickListener(1, this, dialog));
                dialog.show();
                // Set true once the dialog is showing; DismissListener3 with kind 5 runs when it
                // closes.
                AppOpenManagerAds.check_ShowingAd = true;
                dialog.setOnDismissListener(new DismissListener3(5));
                return;
            }
            case 2: {
                // Crop is skipped for media type 3 and for a length of 0, which File.length also
                // returns for a missing file.
                if (media.getMediaType() == 3 || activity.currentFile.length() == 0) {
                    return;
                }
                Intent intent = new Intent(activity.context, CropActivity.class);
                // CropActivity gets the position under "posss" and the path under INT_imgPath.
                intent.putExtra("posss", activity.currentPosition);
                intent.putExtra(g_Constants.INT_imgPath, media.getMediaPath());
                activity.startActivity(intent);
                return;
            }
            case 3: {
                Dialog dialog = new Dialog(activity.context);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_create_new);
                EditText editText = dialog.findViewById(R.id.txtNewAlbum);
                String name = activity.currentFile.getName();
                // Prefills the name without its extension: "IMG_1.jpg" gives "IMG_1". Requiring
                // dot > 0 keeps a name such as ".nomedia", or one with no dot, whole.
                int dot = name.lastIndexOf('.');
                editText.setText(dot > 0 ? name.substring(0, dot) : name);
                // Puts the cursor after the prefilled text.
                editText.setSelection(editText.getText().length());
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.findViewById(R.id.tvCopyCancel).setOnClickListener(new ActionClickListener(3, this, dialog));
                // Confirm goes to GalleryDialogClickListener kind 2 with the field and dialog;
                // cancel goes to ActionClickListener kind 3.
                dialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new GalleryDialogClickListener(this, editText, dialog, 2));
                dialog.show();
                // Runs DelayedFocusRunnable kind 16 with the field 200 ms after the dialog shows,
                // on the looper of the current thread.
                new Handler().postDelayed(new DelayedFocusRunnable(16, this, editText), 200L);
                AppOpenManagerAds.check_ShowingAd = true;
                dialog.setOnDismissListener(new DialogDismissListener4(this, dialog, 0));
                return;
            }
            case 4: {
                // As with crop, wallpaper is not offered for media type 3.
                if (media.getMediaType() == 3) {
                    return;
                }
                activity.wallpaperManager = WallpaperManager.getInstance(activity);
                Dialog dialog = new Dialog(activity.context);
                dialog.setContentView(R.layout.wallpaper_dialog);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView txtHome = dialog.findViewById(R.id.txt_home);
                TextView txtLock = dialog.findViewById(R.id.txt_lock);
                TextView txtBoth = dialog.findViewById(R.id.txt_both);
                // The home label's colour at opening is shared by all three option listeners,
                // which get the three labels and option 0, 1 or 2 for home, lock or both.
                int textColor = txtHome.getCurrentTextColor();
                dialog.findViewById(R.id.rel_home).setOnClickListener(new WallpaperOptionClickListener2(this, txtHome, textColor, txtLock, txtBoth, 0));
                dialog.findViewById(R.id.rel_lock).setOnClickListener(new WallpaperOptionClickListener2(this, txtHome, textColor, txtLock, txtBoth, 1));
                dialog.findViewById(R.id.rel_both).setOnClickListener(new WallpaperOptionClickListener2(this, txtHome, textColor, txtLock, txtBoth, 2));
                // Close and OK go to WallpaperDialogClickListener kinds 0 and 1.
                dialog.findViewById(R.id.img_close).setOnClickListener(new WallpaperDialogClickListener(this, dialog, 0));
                dialog.findViewById(R.id.lin_ok).setOnClickListener(new WallpaperDialogClickListener(this, dialog, 1));
                dialog.show();
                return;
            }
            case 5: {
                Intent intent = new Intent(activity.context, SlideShowImageActivity.class);
                // The slideshow opens at the page on screen.
                intent.putExtra(g_Constants.INT_position, activity.currentPosition);
                activity.startActivity(intent);
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "showimg_act_slideshow_click");
                return;
            }
            default: {
                // Rotate and flip change only what is shown (ImageMenuClickListener2 kinds 1, 2,
                // 6 and 7 on the decoded photo); the file stays as it is.
                activity.currentBitmap = BitmapFactory.decodeFile(media.getMediaPath());
                // Each opening starts from a freshly decoded bitmap and an angle of 0; decodeFile
                // yields null for a file it cannot decode.
                activity.rotationDegrees = 0.0f;
                View rotateView = activity.getLayoutInflater().inflate(R.layout.popup_rotate_image, null, false);
                PopupWindow rotatePopup = new PopupWindow(rotateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                rotatePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                rotatePopup.setElevation(10.0f);
                // Kept on the activity alongside the bitmap and angle set above.
                activity.popupWindow = rotatePopup;
                rotateView.findViewById(R.id.rel_rotate_right).setOnClickListener(new ImageMenuClickListener2(activity, 1));
                rotateView.findViewById(R.id.rel_rotate_left).setOnClickListener(new ImageMenuClickListener2(activity, 2));
                rotateView.findViewById(R.id.rel_flip_vertical).setOnClickListener(new ImageMenuClickListener2(activity, 6));
                rotateView.findViewById(R.id.rel_flip_horizontal).setOnClickListener(new ImageMenuClickListener2(activity, 7));
                // Shown just below the view with id lin_more.
                rotatePopup.showAsDropDown(activity.findViewById(R.id.lin_more));
                return;
            }
        }
    }

    /**
     * The album chooser of copy and move (dialog_move_copy): its close and "new album" buttons go
     * to DialogClickListener6 with the given kinds, a tapped album to ShowImageItemClickListener.
     */
    private void showAlbumChooser(int titleRes, int closeKind, int albumMode, int createKind) {
        ShowImageActivity activity = this.hostActivity;
        Dialog dialog = new Dialog(activity.context);
        dialog.setContentView(R.layout.dialog_move_copy);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key and outside taps do not close the chooser; only its buttons or an album
        // tap, handled by the listeners below, can act on it.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tvCopyTitle)).setText(activity.getResources().getString(titleRes));
        dialog.findViewById(R.id.tvCopyCancel).setOnClickListener(new DialogClickListener6(activity, dialog, closeKind));
        GridView folderGrid = dialog.findViewById(R.id.lvFolder);
        // Lists g_Constants.superAlbumListNew as it stands when the chooser opens.
        folderGrid.setAdapter(new FolderAdapter(activity, g_Constants.superAlbumListNew));
        folderGrid.setOnItemClickListener(new ShowImageItemClickListener(activity, dialog, albumMode));
        dialog.findViewById(R.id.tvCreateNew).setOnClickListener(new DialogClickListener6(activity, dialog, createKind));
        dialog.show();
        // Set true once the chooser is showing, as the details and rename dialogs also do.
        AppOpenManagerAds.check_ShowingAd = true;
    }
}
