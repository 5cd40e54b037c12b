/*
 * Drives the contextual action bar of five multi-select media grids from one
 * AbsListView.MultiChoiceModeListener, with the kind field choosing the screen: 0 favourites, 1
 * folder images, 2 private, 3 recent, and any other value videos. The list view calls
 * onCreateActionMode when modal selection starts; it stores the ActionMode on the screen, turns on
 * the adapter's selection mode and inflates the menu. onItemCheckedStateChanged then retitles the
 * mode and passes each check to the adapter. onActionItemClicked runs menu actions, mostly by
 * building dialogs whose click listeners get this handler plus a numeric code, and
 * onDestroyActionMode clears the adapter's selection flags and drops the stored mode. Several
 * screens share state through static fields, and many dialogs set
 * AppOpenManagerAds.check_ShowingAd when shown.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.FavouriteActivity;
import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.Activityy.PrivateScreenActivity;
import com.raldarel.gallery.photomanager.Activityy.RecentActivity;
import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.ResizableGridView;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

/**
 * Every callback except onPrepareActionMode switches on kind and casts target to the type that
 * kind expects, so a target of the wrong type fails with ClassCastException at the first such
 * cast. For kinds 0, 2 and 3 the screen is reached through the target field of a MediaAsyncTask or
 * MediaLoaderTask, while kind 1 and the video kind hold the activity itself.
 */
public final class MultiChoiceActionHandler implements AbsListView.MultiChoiceModeListener {
    /**
     * Screen selector: 0 favourites, 1 folder images, 2 private, 3 recent; every other value,
     * negative ones included, falls to the video branches through each switch's default.
     */
    public final int kind;
    /**
     * Held as Object because its type depends on kind: MediaAsyncTask for 0,
     * FolderImageItemActivity for 1, MediaLoaderTask for 2 and 3, VideoItemActivity otherwise.
     */
    public final Object target;

    /**
     * Stores both values as given; nothing checks that target matches kind until a callback casts
     * it.
     */
    public MultiChoiceActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Dispatches a tapped action-bar item to the screen chosen by kind. Only kind 2 returns true,
     * and only for its select, delete and public items; every other path returns false. No branch
     * calls finish on the mode, so the selection stays active while a dialog or background task
     * runs.
     */
    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int kind = this.kind;
        Object target = this.target;
        boolean returnValue = true;
        switch (kind) {
            case 0:
                final MediaAsyncTask task = (MediaAsyncTask) target;
                // Only the unfavourite item is acted on. It starts a RecyclerBinLoadTask built
                // from the FavouriteActivity behind the task, using the single-argument
                // constructor rather than the two-argument form the share branches use.
                if (item.getItemId() == R.id.icon_unfav) {
                    new RecyclerBinLoadTask((FavouriteActivity) task.target).execute();
                }
                // Kind 0 reports false whether or not the item matched.
                return false;
            case 1:
                switch (item.getItemId()) {
                    // Copy builds a bottom-anchored, full-width sheet listing the folders in
                    // g_Constants.superAlbumListNew. setCancelable(false) stops Back and outside
                    // taps from closing it, so closing depends on the listeners wired below.
                    case R.id.menu_copy:
                        final FolderImageItemActivity folderActivity = (FolderImageItemActivity) target;
                        // The dialog's context is the activity's activity field, not the target
                        // object itself.
                        Dialog copyDialog = new Dialog(folderActivity.activity);
                        copyDialog.setContentView(R.layout.dialog_move_copy);
                        copyDialog.getWindow().setGravity(Gravity.BOTTOM);
                        copyDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        copyDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
                        copyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        copyDialog.setCancelable(false);
                        TextView copyDialogTitle = copyDialog.findViewById(R.id.tvCopyTitle);
                        copyDialogTitle.setText(folderActivity.getResources().getString(R.string.str_copy_to));
                        // AlbumHolder code 2 is the copy sheet's cancel action and code 3 is its
                        // create-new action. The move sheet below uses 0 and 1 for the same two
                        // buttons.
                        copyDialog.findViewById(R.id.tvCopyCancel).setOnClickListener(new AlbumHolder(folderActivity, copyDialog, 2));
                        GridView folderGridView = copyDialog.findViewById(R.id.lvFolder);
                        folderGridView.setAdapter(new FolderAdapter(folderActivity.activity, g_Constants.superAlbumListNew));
                        // FolderItemClickListener2 gets code 1 here and 0 in the move sheet. That
                        // is the only argument that differs between the two folder listeners, so
                        // it carries the copy-versus-move choice into a folder tap.
                        folderGridView.setOnItemClickListener(new FolderItemClickListener2(folderActivity, copyDialog, 1));
                        copyDialog.findViewById(R.id.tvCreateNew).setOnClickListener(new AlbumHolder(folderActivity, copyDialog, 3));
                        copyDialog.show();
                        // The ad flag is set right after show(). The dismiss listener gets code 1
                        // here, while the move sheet and the older-release delete dialog pass 0.
                        AppOpenManagerAds.check_ShowingAd = true;
                        copyDialog.setOnDismissListener(new AdDismissListener2(1));
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "folderimg_act_copy_click");
                        break;
                    // Move reuses the copy layout and setup. setLayout and setGravity run in the
                    // other order, which has no effect before show(); only the title string and
                    // the listener codes differ.
                    case R.id.menu_move:
                        final FolderImageItemActivity moveFolderActivity = (FolderImageItemActivity) target;
                        Dialog moveDialog = new Dialog(moveFolderActivity.activity);
                        moveDialog.setContentView(R.layout.dialog_move_copy);
                        moveDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        moveDialog.getWindow().setGravity(Gravity.BOTTOM);
                        moveDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
                        moveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        moveDialog.setCancelable(false);
                        TextView moveDialogTitle = moveDialog.findViewById(R.id.tvCopyTitle);
                        moveDialogTitle.setText(moveFolderActivity.getResources().getString(R.string.str_move_to));
                        moveDialog.findViewById(R.id.tvCopyCancel).setOnClickListener(new AlbumHolder(moveFolderActivity, moveDialog, 0));
                        GridView moveFolderGridView = moveDialog.findViewById(R.id.lvFolder);
                        moveFolderGridView.setAdapter(new FolderAdapter(moveFolderActivity.activity, g_Constants.superAlbumListNew));
                        moveFolderGridView.setOnItemClickListener(new FolderItemClickListener2(moveFolderActivity, moveDialog, 0));
                        moveDialog.findViewById(R.id.tvCreateNew).setOnClickListener(new AlbumHolder(moveFolderActivity, moveDialog, 1));
                        moveDialog.show();
                        AppOpenManagerAds.check_ShowingAd = true;
                        moveDialog.setOnDismissListener(new AdDismissListener2(0));
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"folderimg_act_move_click");
                        break;
                    case R.id.menu_delete:
                        final FolderImageItemActivity folderImageActivity = (FolderImageItemActivity) target;
                        // Snapshot the adapter's selectedList into selectedItems. Clearing first
                        // keeps items from an earlier action out of it, and the deleteFileAbove
                        // call below receives this list.
                        folderImageActivity.selectedItems.clear();
                        folderImageActivity.selectedItems.addAll(FolderImageItemActivity.imageAdapter.selectedList);

                        // On API 30 (VERSION_CODES.R) and later, the list goes straight to
                        // g_AppUtils.deleteFileAbove with no dialog built here; older releases
                        // first show a confirm dialog.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            g_AppUtils.deleteFileAbove(folderImageActivity.activity, folderImageActivity.selectedItems);
                        }else{
                            Dialog deleteDialog = new Dialog(folderImageActivity.activity);
                            // initDialogWindow gets the transparent colour, the window, the dialog
                            // and the dialog_move layout. Its result goes through applyDialogSize
                            // with MATCH_PARENT for both sides, and the layout params that call
                            // returns take the dialog animation style.
                            AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, deleteDialog.getWindow(), deleteDialog, R.layout.dialog_move), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                                    deleteDialog).windowAnimations = R.style.Exi_diolog_theme1;
                            ImageView cancelButton = deleteDialog.findViewById(R.id.img_close_delete);
                            TextView deleteButton= deleteDialog.findViewById(R.id.txtDialogConfirm);
                            // DialogClickListener code 0 is the close icon and 1 is the confirm
                            // text; codes 2 to 5 belong to the private branch below.
                            cancelButton.setOnClickListener(new DialogClickListener(this, deleteDialog,0));
                            deleteButton.setOnClickListener(new DialogClickListener(this, deleteDialog,1));
                            deleteDialog.show();
                            AppOpenManagerAds.check_ShowingAd = true;
                            deleteDialog.setOnDismissListener(new AdDismissListener2(0));
                        }

                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"folderimg_act_delete_click");
                        break;
                    case R.id.menu_private:
                        final FolderImageItemActivity privateFolderActivity = (FolderImageItemActivity) target;
                        // OneTime equal to "0" picks the first-time path; this class only reads
                        // OneTime and never writes it.
                        boolean oneTime = g_SharedPref.getSharedPrefData(privateFolderActivity.activity, "OneTime").equals("0");
                        if (oneTime) {
                            // The first-time path writes default preferences before showing the
                            // sheet: SlideTimeDelay 2, GridColumn 3 and Vibrate 0, all stored as
                            // strings.
                            g_SharedPref.setSharedPrefData(privateFolderActivity.activity, "SlideTimeDelay", "2");
                            g_SharedPref.setSharedPrefData(privateFolderActivity.activity, "GridColumn", "3");
                            g_SharedPref.setSharedPrefData(privateFolderActivity.activity, "Vibrate", "0");
                            Dialog firstDeleteDialog = new Dialog(privateFolderActivity.activity);
                            firstDeleteDialog.setContentView(R.layout.dialog_fircttimeloack);
                            firstDeleteDialog.getWindow().setGravity(Gravity.BOTTOM);
                            // Unlike the copy and move sheets, this one is MATCH_PARENT in both
                            // directions, so it fills the screen.
                            firstDeleteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                            firstDeleteDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
                            firstDeleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            firstDeleteDialog.setCancelable(false);
                            // Confirm maps to DialogClickListener code 2 and cancel to code 3.
                            firstDeleteDialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new DialogClickListener(this, firstDeleteDialog, 2));
                            firstDeleteDialog.findViewById(R.id.tvCancel).setOnClickListener(new DialogClickListener(this, firstDeleteDialog, 3));
                            firstDeleteDialog.show();
                            AppOpenManagerAds.check_ShowingAd = true;
                            firstDeleteDialog.setOnDismissListener(new AdDismissListener2(1));
                        } else {
                            // Otherwise a hide-confirmation dialog is built on dialog_delete,
                            // retitled with str_hide and given the str_are_you_private message.
                            Dialog deleteDialog = new Dialog(privateFolderActivity.activity);
                            AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, deleteDialog.getWindow(), deleteDialog, R.layout.dialog_delete), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                                    deleteDialog).windowAnimations = R.style.Exi_diolog_theme1;
                            ImageView closeDialog = deleteDialog.findViewById(R.id.img_close_delete);
                            // Despite its name, this view is the confirm text: it is relabelled
                            // with str_yes and gets code 5, while the close icon gets code 4.
                            TextView cancelButton = deleteDialog.findViewById(R.id.txtDialogConfirm);
                            TextView messageText = deleteDialog.findViewById(R.id.txtWarning);
                            TextView dialogTitle = deleteDialog.findViewById(R.id.txt_Titlew);
                            dialogTitle.setText(privateFolderActivity.getResources().getString(R.string.str_hide));
                            messageText.setText("" + privateFolderActivity.getResources().getString(R.string.str_are_you_private));
                            cancelButton.setText(privateFolderActivity.getResources().getString(R.string.str_yes));
                            closeDialog.setOnClickListener(new DialogClickListener(this, deleteDialog, 4));
                            cancelButton.setOnClickListener(new DialogClickListener(this, deleteDialog,5));
                            deleteDialog.show();
                        }
                        // The private event is logged on both paths, after the dialog is shown.
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"folderimg_act_private_click");
                        break;
                    case R.id.menu_share:
                        FolderImageItemActivity shareFolderActivity = (FolderImageItemActivity) target;
                        // Sharing runs in a background RecyclerBinLoadTask. The 0 selects the share
                        // mode of that task's constructor.
                        new RecyclerBinLoadTask(shareFolderActivity, 0).execute();
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"folderimg_act_share_click");
                        break;
                    // dataChanged is the folder screen's select-all toggle: true means the next
                    // press checks every item, and false means it unchecks them.
                    // onCreateActionMode starts it at true, and onItemCheckedStateChanged keeps it
                    // true while any item is unchecked. So after 3 of 5 items are checked, a press
                    // checks all 5.
                    case R.id.menu_select:
                        final FolderImageItemActivity selectFolderActivity = (FolderImageItemActivity) target;
                        if (!selectFolderActivity.dataChanged) {
                            item.setIcon(R.drawable.ic_unselect_all);
                            selectFolderActivity.dataChanged = true;
                            // Each loop walks the adapter's selectionStates array and sets the
                            // same positions in the grid, keeping both in step; the array length
                            // serves as the item count.
                            for (int j = 0; j < FolderImageItemActivity.imageAdapter.selectionStates.length; j++) {
                                FolderImageItemActivity.imageAdapter.selectionStates[j] = false;
                                selectFolderActivity.gridView.setItemChecked(j, false);
                            }
                            // Literal title, not built from lbl_selected like the count title in
                            // the other branch.
                            mode.setTitle("0 Selected");
                        } else {
                            item.setIcon(R.drawable.ic_unselect_all);
                            selectFolderActivity.dataChanged = false;
                            for (int j = 0; j < FolderImageItemActivity.imageAdapter.selectionStates.length; j++) {
                                FolderImageItemActivity.imageAdapter.selectionStates[j] = true;
                                selectFolderActivity.gridView.setItemChecked(j, true);
                            }
                            // The count is read from the grid after the loop, so the title
                            // reflects what the grid actually checked, for example 5, a space and
                            // the lbl_selected string.
                            final int checked = selectFolderActivity.gridView.getCheckedItemCount();
                            mode.setTitle(checked + " " + selectFolderActivity.getResources().getString(R.string.lbl_selected));
                        }
                        break;
                    default:

                }
                // Every folder action, handled or not, reports false.
                return false;

            // Private screen, reached through MediaLoaderTask.target; selectionMode plays the same
            // select-all toggle role that dataChanged plays for folders.
            case 2:
                int menuItemId = item.getItemId();
                if (menuItemId == R.id.menu_select) {
                    final MediaLoaderTask mediaActivity = (MediaLoaderTask) target;
                    // selectionMode false means every item was checked, so this press unchecks
                    // them all and resets the title to "0 Selected". When it is true, the other
                    // branch checks every item and titles the mode with the grid's count.
                    if (!((PrivateScreenActivity) mediaActivity.target).selectionMode) {
                        item.setIcon(R.drawable.ic_unselect_all);
                        ((PrivateScreenActivity) mediaActivity.target).selectionMode = true;
                        for (int j = 0; j < ((PrivateScreenActivity) mediaActivity.target).mediaAdapter.selectionStates.length; j++) {
                            ((PrivateScreenActivity) mediaActivity.target).mediaAdapter.selectionStates[j] = false;
                            ((GridView) ((PrivateScreenActivity) mediaActivity.target).views.layoutG).setItemChecked(j, false);
                        }
                        mode.setTitle("0 Selected");
                    } else {
                        item.setIcon(R.drawable.ic_select_all);
                        ((PrivateScreenActivity) mediaActivity.target).selectionMode = false;
                        for (int j = 0; j < ((PrivateScreenActivity) mediaActivity.target).mediaAdapter.selectionStates.length; j++) {
                            ((PrivateScreenActivity) mediaActivity.target).mediaAdapter.selectionStates[j] = true;
                            ((GridView) ((PrivateScreenActivity) mediaActivity.target).views.layoutG).setItemChecked(j, true);
                        }
                        final int checked = ((GridView) ((PrivateScreenActivity) mediaActivity.target).views.layoutG).getCheckedItemCount();
                        mode.setTitle(checked + " " + ((PrivateScreenActivity) mediaActivity.target).getResources().getString(R.string.lbl_selected));
                    }
                } else if (menuItemId == R.id.menu_delete) {
                    // Snapshot the adapter's selectedMedia into mediaList, clearing it first. On
                    // API 30 and later a PrivateMediaTask built from the activity runs at once;
                    // older releases confirm with a dialog first.
                    final MediaLoaderTask mediaActivity = (MediaLoaderTask) target;
                    ((PrivateScreenActivity) mediaActivity.target).mediaList.clear();
                    ((PrivateScreenActivity) mediaActivity.target).mediaList.addAll(((PrivateScreenActivity) mediaActivity.target).mediaAdapter.selectedMedia);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        new PrivateMediaTask((PrivateScreenActivity) mediaActivity.target).execute();
                    }else{
                        Dialog dialog = new Dialog((PrivateScreenActivity) mediaActivity.target);
                        dialog.setContentView(R.layout.dialog_delete);
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        ImageView cancelButton = dialog.findViewById(R.id.img_close_delete);
                        TextView deleteButton = dialog.findViewById(R.id.txtDialogConfirm);
                        TextView message = dialog.findViewById(R.id.txtWarning);
                        // The message joins str_are_you, the grid's checked count and str_file
                        // with no separator added here; for example, 3 checked items give
                        // str_are_you + "3" + str_file.
                        message.setText(((PrivateScreenActivity) mediaActivity.target).getResources().getString(R.string.str_are_you) + ((GridView) ((PrivateScreenActivity) mediaActivity.target).views.layoutG).getCheckedItemCount() + ((PrivateScreenActivity) mediaActivity.target).getResources().getString(R.string.str_file));
                        // PrivateDeleteDialogClickListener code 0 is the close icon and 1 is the
                        // confirm text.
                        cancelButton.setOnClickListener(new PrivateDeleteDialogClickListener(this, dialog, 0));
                        deleteButton.setOnClickListener(new PrivateDeleteDialogClickListener(this, dialog, 1));
                        dialog.show();
                        AppOpenManagerAds.check_ShowingAd = true;
                        // This dialog's dismiss listener is DialogDismissListener with code 13,
                        // not the AdDismissListener2 used elsewhere in this class.
                        dialog.setOnDismissListener(new DialogDismissListener(this, 13));
                    }
                    AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"private_act_delete_click");
                } else if (menuItemId == R.id.menu_public) {
                    final MediaLoaderTask mediaActivity = (MediaLoaderTask) target;
                    // Making items public starts a PrivateMediaTask through its two-argument
                    // constructor with null as the second argument, a different constructor from
                    // the delete branch; no dialog is shown.
                    new PrivateMediaTask((PrivateScreenActivity) mediaActivity.target, null).execute();
                    AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"private_act_unlock_click");
                } else {
                    // Items other than select, delete and public leave returnValue false.
                    returnValue = false;
                }
                return returnValue;


            // Recent screen, also reached through MediaLoaderTask.target; selectionActive is its
            // select-all toggle and starts at true from onCreateActionMode.
            case 3:
                int itemId = item.getItemId();
                if (itemId == R.id.menu_select) {
                    final MediaLoaderTask galleryTask = (MediaLoaderTask) target;
                    // onItemCheckedStateChanged never updates selectionActive, so it flips only on
                    // these presses. Starting at true, the first press checks all items and sets
                    // it to false, and the next press unchecks them all.
                    if (!((RecentActivity) galleryTask.target).selectionActive) {
                        item.setIcon(R.drawable.ic_select_all);
                        ((RecentActivity) galleryTask.target).selectionActive = true;
                        for (int j = 0; j < ((RecentActivity) galleryTask.target).adapter.selectionStates.length; j++) {
                            ((RecentActivity) galleryTask.target).adapter.selectionStates[j] = false;
                            ((RecentActivity) galleryTask.target).gridView.setItemChecked(j, false);
                        }
                        mode.setTitle("0 Selected");
                    } else {
                        item.setIcon(R.drawable.ic_unselect_all);
                        ((RecentActivity) galleryTask.target).selectionActive = false;
                        for (int j = 0; j < ((RecentActivity) galleryTask.target).adapter.selectionStates.length; j++) {
                            ((RecentActivity) galleryTask.target).adapter.selectionStates[j] = true;
                            ((RecentActivity) galleryTask.target).gridView.setItemChecked(j, true);
                        }
                        mode.setTitle(((RecentActivity) galleryTask.target).gridView.getCheckedItemCount() + ((RecentActivity) galleryTask.target).getResources().getString(R.string.lbl_selected));
                    }
                } else if (itemId == R.id.menu_delete) {
                    // Delete confirmation on dialog_move, sized WRAP_CONTENT both ways;
                    // RecentDialogClickListener code 0 is the close icon and 1 is the confirm
                    // text.
                    final MediaLoaderTask galleryTask = (MediaLoaderTask) target;
                    Dialog dialog = new Dialog((RecentActivity) galleryTask.target);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_move);
                    ImageView cancelButton = dialog.findViewById(R.id.img_close_delete);
                    TextView deleteButton = dialog.findViewById(R.id.txtDialogConfirm);
                    cancelButton.setOnClickListener(new RecentDialogClickListener(this, dialog, 0));
                    deleteButton.setOnClickListener(new RecentDialogClickListener(this, dialog, 1));
                    dialog.show();
                } else if (itemId == R.id.menu_private) {
                    final MediaLoaderTask galleryTask = (MediaLoaderTask) target;
                    // Same first-time split as the folder screen, keyed on OneTime equal to "0"
                    // and with the same three preference writes. RecentDialogClickListener gets
                    // codes 2 (confirm) and 3 (cancel) on the first-time sheet, and 4 (close) and
                    // 5 (confirm) on the hide dialog.
                    boolean oneTime = g_SharedPref.getSharedPrefData((RecentActivity) galleryTask.target, "OneTime").equals("0");
                    if (oneTime) {
                        g_SharedPref.setSharedPrefData((RecentActivity) galleryTask.target, "SlideTimeDelay", "2");
                        g_SharedPref.setSharedPrefData((RecentActivity) galleryTask.target, "GridColumn", "3");
                        g_SharedPref.setSharedPrefData((RecentActivity) galleryTask.target, "Vibrate", "0");
                        Dialog firstDeleteDialog = new Dialog((RecentActivity) galleryTask.target);
                        firstDeleteDialog.setContentView(R.layout.dialog_fircttimeloack);
                        firstDeleteDialog.getWindow().setGravity(Gravity.BOTTOM);
                        firstDeleteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        firstDeleteDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
                        firstDeleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        firstDeleteDialog.setCancelable(false);
                        firstDeleteDialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new RecentDialogClickListener(this, firstDeleteDialog, 2));
                        firstDeleteDialog.findViewById(R.id.tvCancel).setOnClickListener(new RecentDialogClickListener(this, firstDeleteDialog, 3));
                        firstDeleteDialog.show();
                    } else {
                        Dialog deleteDialog = new Dialog((RecentActivity) galleryTask.target);
                        deleteDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        deleteDialog.setContentView(R.layout.dialog_delete);
                        ImageView closeDialog = deleteDialog.findViewById(R.id.img_close_delete);
                        TextView deleteButton = deleteDialog.findViewById(R.id.txtDialogConfirm);
                        TextView messageText = deleteDialog.findViewById(R.id.txtWarning);
                        TextView dialogTitle = deleteDialog.findViewById(R.id.txt_Titlew);
                        dialogTitle.setText(((RecentActivity) galleryTask.target).getResources().getString(R.string.str_hide));
                        messageText.setText("" + ((RecentActivity) galleryTask.target).getResources().getString(R.string.str_are_you_private));
                        deleteButton.setText(((RecentActivity) galleryTask.target).getResources().getString(R.string.str_yes));
                        closeDialog.setOnClickListener(new RecentDialogClickListener(this, deleteDialog, 4));
                        deleteButton.setOnClickListener(new RecentDialogClickListener(this, deleteDialog, 5));
                        deleteDialog.show();
                    }
                } else if (itemId == R.id.menu_share) {
                    // Share passes the recent activity and mode 0 to RecyclerBinLoadTask, like the
                    // folder and video share branches.
                    new RecyclerBinLoadTask((RecentActivity) ((MediaLoaderTask) target).target,0).execute();
                }
                // All recent actions report false.
                return false;
            // Video screen: this default branch serves every kind outside 0 to 3.
            default:
                switch (item.getItemId()) {
                    case R.id.menu_select:
                        // isSelectAll is the select-all toggle for the video screen.
                        // True means the next press selects all.
                        final VideoItemActivity videoActivity = (VideoItemActivity) target;
                        // onCreateActionMode starts isSelectAll at true, and
                        // onItemCheckedStateChanged sets it to false only when every item is
                        // checked. So with 2 of 6 videos checked, a press checks all 6 and titles
                        // the mode with 6.
                        if (!videoActivity.isSelectAll) {
                            item.setIcon(R.drawable.ic_unselect_all);
                            videoActivity.isSelectAll = true;
                            for (int j = 0; j < videoActivity.adapter.selectionStates.length; j++) {
                                videoActivity.adapter.selectionStates[j] = false;
                                ((ResizableGridView) videoActivity.views.gvAlbumItem).setItemChecked(j, false);
                            }
                            mode.setTitle("0 Selected");
                        } else {
                            item.setIcon(R.drawable.ic_select_all);
                            videoActivity.isSelectAll = false;
                            for (int j = 0; j < videoActivity.adapter.selectionStates.length; j++) {
                                videoActivity.adapter.selectionStates[j] = true;
                                ((ResizableGridView) videoActivity.views.gvAlbumItem).setItemChecked(j, true);
                            }
                            final int checked = ((ResizableGridView) videoActivity.views.gvAlbumItem).getCheckedItemCount();
                            mode.setTitle(checked + " " + videoActivity.getResources().getString(R.string.lbl_selected));
                        }
                        break;
                    // Copy and move share showCopyMoveDialog; isCopyMode is written first, so the
                    // flag is already set when that method runs.
                    case R.id.menu_copy:
                        final VideoItemActivity videoCopyActivity = (VideoItemActivity) target;
                        videoCopyActivity.isCopyMode = true;
                        videoCopyActivity.showCopyMoveDialog();
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"videoitem_act_copy_click");
                        break;
                    case R.id.menu_move:
                        // Move sets the ad flag itself, before its dialog is shown.
                        AppOpenManagerAds.check_ShowingAd = true;
                        final VideoItemActivity videoMoveActivity = (VideoItemActivity) target;
                        videoMoveActivity.isCopyMode = false;
                        videoMoveActivity.showCopyMoveDialog();
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "videoitem_act_move_click");
                        break;
                    case R.id.menu_delete:
                        final VideoItemActivity videoDeleteActivity = (VideoItemActivity) target;
                        AlbumAdapter videoAdapter = videoDeleteActivity.adapter;
                        // selectedVideos is static on VideoItemActivity, so every instance shares
                        // it. It is cleared and refilled from the adapter's selectedMedia before
                        // either delete path.
                        VideoItemActivity.selectedVideos.clear();
                        VideoItemActivity.selectedVideos.addAll(videoAdapter.selectedMedia);

                        // API 30 and later hand the list to deleteFileAbove with the activity's
                        // self reference. Older releases show a dialog_move confirmation where
                        // VideoDialogClickListener code 0 is the close icon and 1 is the confirm
                        // text.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            g_AppUtils.deleteFileAbove(videoDeleteActivity.self,VideoItemActivity.selectedVideos);
                        }else{
                            Dialog deleteDialog = new Dialog(videoDeleteActivity.self);
                            AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, deleteDialog.getWindow(), deleteDialog, R.layout.dialog_move), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                                    deleteDialog).windowAnimations = R.style.Exi_diolog_theme1;
                            ImageView cancelButton = deleteDialog.findViewById(R.id.img_close_delete);
                            TextView deleteButton = deleteDialog.findViewById(R.id.txtDialogConfirm);
                            cancelButton.setOnClickListener(new VideoDialogClickListener(this, deleteDialog, 0));
                            deleteButton.setOnClickListener(new VideoDialogClickListener(this, deleteDialog, 1));
                            deleteDialog.show();
                            AppOpenManagerAds.check_ShowingAd = true;
                            deleteDialog.setOnDismissListener(new AdDismissListener2(0));
                        }

                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "videoitem_act_delete_click");
                        break;
                    case R.id.menu_private:
                        // The video activity is used through its BaseActivity type for the
                        // preference calls and dialog contexts below.
                        BaseActivity activity = (VideoItemActivity) target;
                        // OneTime equal to "0" selects the first-time sheet, which writes the same
                        // three defaults as the other screens before showing.
                        boolean firstTime = g_SharedPref.getSharedPrefData(activity, "OneTime").equals("0");

                        if (firstTime) {
                            g_SharedPref.setSharedPrefData(activity, "SlideTimeDelay", "2");
                            g_SharedPref.setSharedPrefData(activity, "GridColumn", "3");
                            g_SharedPref.setSharedPrefData(activity, "Vibrate", "0");

                            Dialog dialog = new Dialog(activity);
                            dialog.setContentView(R.layout.dialog_fircttimeloack);
                            dialog.getWindow().setGravity(Gravity.BOTTOM);
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(false);

                            dialog.findViewById(R.id.txtDialogConfirm)
                                    .setOnClickListener(new VideoDialogClickListener(this, dialog, 2));
                            dialog.findViewById(R.id.tvCancel)
                                    .setOnClickListener(new VideoDialogClickListener(this, dialog, 3));

                            dialog.show();
                            AppOpenManagerAds.check_ShowingAd = true;
                            // Dismiss code 1 for the first-time sheet; the hide dialog passes 2,
                            // the only use of that code in this class.
                            dialog.setOnDismissListener(new AdDismissListener2(1));
                        } else {
                            Dialog dialog = new Dialog(activity);
                            AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.dialog_delete), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                                    dialog).windowAnimations = R.style.Exi_diolog_theme1;

                            ImageView cancelDialog = dialog.findViewById(R.id.img_close_delete);
                            // Named cancelButton, but it is the confirm text and is relabelled
                            // with str_yes.
                            TextView cancelButton = dialog.findViewById(R.id.txtDialogConfirm);
                            TextView messageText = dialog.findViewById(R.id.txtWarning);
                            TextView dialogTitle = dialog.findViewById(R.id.txt_Titlew);

                            dialogTitle.setText(activity.getResources().getString(R.string.str_hide));
                            messageText.setText(activity.getResources().getString(R.string.str_are_you_private));
                            cancelButton.setText(activity.getResources().getString(R.string.str_yes));

                            cancelDialog.setOnClickListener(new VideoDialogClickListener(this, dialog, 4));
                            cancelButton.setOnClickListener(new VideoDialogClickListener(this, dialog, 5));

                            dialog.show();
                            AppOpenManagerAds.check_ShowingAd = true;
                            dialog.setOnDismissListener(new AdDismissListener2(2));
                        }
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"videoitem_act_privte_click");
                        break;
                    case R.id.menu_share:
                        new RecyclerBinLoadTask((VideoItemActivity) target,0).execute();
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"videoitem_act_share_click");
                        break;
                    default:

                }
                // All video actions report false.
                return false;


        }
    }
    /**
     * Runs when the list view starts modal selection. Each branch stores the ActionMode on its
     * screen, puts the adapter into selection mode, inflates that screen's menu and returns true
     * so the mode starts. Where a screen has a select-all toggle, it is set to true here, so the
     * first select press checks every item.
     */
    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Favourites inflate menu_unfav, whose unfavourite item is the only one
                // onActionItemClicked handles for kind 0.
                final MediaAsyncTask mediaAsyncTaskFavourite = (MediaAsyncTask) target;
                ((FavouriteActivity) mediaAsyncTaskFavourite.target).actionMode = mode;
                FavouriteActivity.favouriteAdapter.enterSelectionMode();
                mode.getMenuInflater().inflate(R.menu.menu_unfav, menu);
                return true;

            case 1:
                // The folder screen keeps the mode in a static field, as it does imageAdapter, so
                // all FolderImageItemActivity instances share both.
                FolderImageItemActivity.actionMode = mode;
                final FolderImageItemActivity mediaActivityFolder = (FolderImageItemActivity) target;
                mediaActivityFolder.dataChanged = true;
                FolderImageItemActivity.imageAdapter.enterSelectionMode();
                mode.getMenuInflater().inflate(R.menu.menu_select, menu);

                MenuItem moveFolderImageItem = menu.findItem(R.id.menu_move);
                MenuItem deleteImageItem = menu.findItem(R.id.menu_delete);
                // The select item is kept in menuItem so onItemCheckedStateChanged can swap its
                // icon; move and delete are forced visible.
                mediaActivityFolder.menuItem = menu.findItem(R.id.menu_select);
                moveFolderImageItem.setVisible(true);
                deleteImageItem.setVisible(true);
                return true;

            case 2:
                final MediaLoaderTask mediaLoaderTaskPrivate = (MediaLoaderTask) target;
                ((PrivateScreenActivity) mediaLoaderTaskPrivate.target).actionMode = mode;
                ((PrivateScreenActivity) mediaLoaderTaskPrivate.target).selectionMode = true;
                ((PrivateScreenActivity) mediaLoaderTaskPrivate.target).mediaAdapter.enterSelectionMode();
                // menu_private supplies the private screen's items; its select item is stored for
                // icon updates and delete is made visible.
                mode.getMenuInflater().inflate(R.menu.menu_private, menu);
                MenuItem deleteItemPrivate = menu.findItem(R.id.menu_delete);
                ((PrivateScreenActivity) mediaLoaderTaskPrivate.target).menuItem = menu.findItem(R.id.menu_select);
                deleteItemPrivate.setVisible(true);
                return true;

            case 3:
                final MediaLoaderTask mediaLoaderTaskRecent = (MediaLoaderTask) target;
                ((RecentActivity) mediaLoaderTaskRecent.target).actionMode = mode;
                ((RecentActivity) mediaLoaderTaskRecent.target).selectionActive = true;
                ((RecentActivity) mediaLoaderTaskRecent.target).adapter.enterSelectionMode();
                // Recent reuses menu_select with copy and move hidden. It stores no select item,
                // so check changes never update its icon.
                mode.getMenuInflater().inflate(R.menu.menu_select, menu);

                MenuItem copyItemRecent = menu.findItem(R.id.menu_copy);
                MenuItem moveItemRecent = menu.findItem(R.id.menu_move);
                copyItemRecent.setVisible(false);
                moveItemRecent.setVisible(false);
                return true;

            default:
                VideoItemActivity videoActivityMedia = (VideoItemActivity) target;
                videoActivityMedia.actionMode = mode;
                videoActivityMedia.isSelectAll = true;
                videoActivityMedia.adapter.enterSelectionMode();
                // Video reuses menu_select with move visible; the select item goes into
                // searchMenuItem, which onItemCheckedStateChanged uses for the icon sync.
                mode.getMenuInflater().inflate(R.menu.menu_select, menu);
                MenuItem moveItem = menu.findItem(R.id.menu_move);
                videoActivityMedia.searchMenuItem = menu.findItem(R.id.menu_select);
                moveItem.setVisible(true);
                return true;

        }
    }

    /**
     * Runs when the mode ends. Each branch sets every entry of the adapter's selectionStates to
     * false, then calls the adapter's exit or clear method and nulls the stored mode, so the next
     * selection starts empty. Kinds 0 and 1 call exitSelectionMode, and the others call
     * clearSelection.
     */
    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // This while(true) loop is an index loop: it clears each flag, and once i reaches
                // the array length it exits selection mode, drops the mode and returns. An empty
                // array goes straight to the exit.
                int i = 0;
                while (true) {
                    if (i >= FavouriteActivity.favouriteAdapter.selectionStates.length) {
                        FavouriteActivity.favouriteAdapter.exitSelectionMode();
                        ((FavouriteActivity) ((MediaAsyncTask) target).target).actionMode = null;
                        return;
                    } else {
                        FavouriteActivity.favouriteAdapter.selectionStates[i] = false;
                        i = i + 1;
                    }
                }

            case 1:

                for (int j = 0; j < FolderImageItemActivity.imageAdapter.selectionStates.length; j++) {
                    FavouriteGridAdapter adapterToUse = FolderImageItemActivity.imageAdapter;
                    adapterToUse.selectionStates[j] = false;
                }
                FolderImageItemActivity.imageAdapter.exitSelectionMode();

                // Nulled through the static field, which clears it for every instance that reads
                // it.
                FolderImageItemActivity.actionMode = null;
                break;

            case 2:
                for (int j = 0; j < ((PrivateScreenActivity) ((MediaLoaderTask) target).target).mediaAdapter.selectionStates.length; j++) {
                    boolean[] selectionStates = ((PrivateScreenActivity) ((MediaLoaderTask) target).target).mediaAdapter.selectionStates;
                    selectionStates[j] = false;
                }
                ((PrivateScreenActivity) ((MediaLoaderTask) target).target).mediaAdapter.clearSelection();
                ((PrivateScreenActivity) ((MediaLoaderTask) target).target).actionMode = null;
                break;

            case 3:
                for (int j = 0; j < ((RecentActivity) ((MediaLoaderTask) target).target).adapter.selectionStates.length; j++) {
                    AlbumAdapter adapterLst = ((RecentActivity) ((MediaLoaderTask) target).target).adapter;
                    adapterLst.selectionStates[j] = false;
                }
                ((RecentActivity) ((MediaLoaderTask) target).target).adapter.clearSelection();
                ((RecentActivity) ((MediaLoaderTask) target).target).actionMode = null;
                break;

            default:
                VideoItemActivity videoActivity = (VideoItemActivity) target;
                for (int j = 0; j < videoActivity.adapter.selectionStates.length; j++) {
                    videoActivity.adapter.selectionStates[j] = false;
                }
                videoActivity.adapter.clearSelection();
                videoActivity.actionMode = null;
                break;
        }
    }

    /**
     * Returns false because the menu is not changed when the mode is re-prepared; the items set up
     * in onCreateActionMode stay as they are.
     */
    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /**
     * Called for each check change during the mode. The grid has already recorded the change, so
     * getCheckedItemCount includes position. Each branch retitles the mode from that count, then
     * passes position and checked to the adapter's setItemSelected.
     */
    @Override
    public final void onItemCheckedStateChanged(ActionMode mode, int position,
                                                long id, boolean checked) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MediaAsyncTask mediaAsyncTask = (MediaAsyncTask) target;
                // Favourites read the count from the grid held in binding.crashed; this screen has
                // no select icon to sync.
                int selectedItemsCountFavourite = ((GridView) ((FavouriteActivity) mediaAsyncTask.target).binding.crashed).getCheckedItemCount();
                mode.setTitle(selectedItemsCountFavourite + " " + ((FavouriteActivity) mediaAsyncTask.target).getResources().getString(R.string.lbl_selected));

                FavouriteActivity.favouriteAdapter.setItemSelected(position, checked);
                break;

            case 1:

                int selectedItemsCountFolderImageItem = ((FolderImageItemActivity) target).gridView.getCheckedItemCount();
                mode.setTitle(selectedItemsCountFolderImageItem + " " + ((FolderImageItemActivity) target).getResources().getString(R.string.lbl_selected));

                FolderImageItemActivity.imageAdapter.setItemSelected(position, checked);
                // Select-icon sync: while fewer items are checked than selectionStates holds, the
                // icon becomes ic_unselect_all and dataChanged becomes true; when all are checked,
                // the icon becomes ic_select_all and dataChanged becomes false. With 7 of 7
                // checked, the next select press therefore unchecks all. Any exception here is
                // caught and dropped, so the title and adapter updates above still stand.
                try {
                    if (((FolderImageItemActivity) target).menuItem != null) {
                        if (((FolderImageItemActivity) target).gridView.getCheckedItemCount() !=
                                FolderImageItemActivity.imageAdapter.selectionStates.length) {
                            ((FolderImageItemActivity) target).menuItem.setIcon(R.drawable.ic_unselect_all);
                            ((FolderImageItemActivity) target).dataChanged = true;
                        } else {
                            ((FolderImageItemActivity) target).menuItem.setIcon(R.drawable.ic_select_all);
                            ((FolderImageItemActivity) target).dataChanged = false;
                        }
                    }
                } catch (Exception ex) {
                }

                break;
            case 2:
                int selectedItemsCountPrivateScreen = ((GridView) ((PrivateScreenActivity) ((MediaLoaderTask) target).target).views.layoutG).getCheckedItemCount();
                mode.setTitle(selectedItemsCountPrivateScreen + " " + ((PrivateScreenActivity) ((MediaLoaderTask) target).target).getResources().getString(R.string.lbl_selected));

                ((PrivateScreenActivity) ((MediaLoaderTask) target).target).mediaAdapter.setItemSelected(position, checked);
                // Same icon sync for the private screen, driving selectionMode; a null menuItem
                // skips it.
                try {
                    if (((PrivateScreenActivity) ((MediaLoaderTask) target).target).menuItem != null) {

                        if (((GridView) ((PrivateScreenActivity) ((MediaLoaderTask) target).target).views.layoutG).getCheckedItemCount() !=
                                ((PrivateScreenActivity) ((MediaLoaderTask) target).target).mediaAdapter.selectionStates.length) {
                            ((PrivateScreenActivity) ((MediaLoaderTask) target).target).menuItem.setIcon(R.drawable.ic_unselect_all);
                            ((PrivateScreenActivity) ((MediaLoaderTask) target).target).selectionMode = true;
                        } else {
                            ((PrivateScreenActivity) ((MediaLoaderTask) target).target).menuItem.setIcon(R.drawable.ic_select_all);
                            ((PrivateScreenActivity) ((MediaLoaderTask) target).target).selectionMode = false;
                        }
                    }
                } catch (Exception ex) {
                }
                break;

            case 3:

                // Recent titles the mode as checked / total, e.g. "4 / 12" with 4 of 12 items
                // checked, where getCount is the grid's item count; no icon or toggle is updated.
                mode.setTitle(((RecentActivity) ((MediaLoaderTask) target).target).gridView.getCheckedItemCount() + " / " + ((RecentActivity) ((MediaLoaderTask) target).target).gridView.getCount());
                ((RecentActivity) ((MediaLoaderTask) target).target).adapter.setItemSelected(position, checked);
                break;

            default:
                VideoItemActivity videoActivity = (VideoItemActivity) target;
                int selectedIemsCount = ((ResizableGridView) videoActivity.views.gvAlbumItem).getCheckedItemCount();
                mode.setTitle(selectedIemsCount + " " + videoActivity.getResources().getString(R.string.lbl_selected));
                videoActivity.adapter.setItemSelected(position, checked);

                // Video icon sync on searchMenuItem and isSelectAll follows the folder rule: when
                // not every item is checked the flag is true, and when all are checked it is
                // false.
                try {
                    if (((VideoItemActivity) target).searchMenuItem != null) {
                        if (((ResizableGridView) ((VideoItemActivity) target).views.gvAlbumItem).getCheckedItemCount() !=
                                ((VideoItemActivity) target).adapter.selectionStates.length) {
                            ((VideoItemActivity) target).searchMenuItem.setIcon(R.drawable.ic_unselect_all);
                            ((VideoItemActivity) target).isSelectAll = true;
                        } else {
                            ((VideoItemActivity) target).searchMenuItem.setIcon(R.drawable.ic_select_all);
                            ((VideoItemActivity) target).isSelectAll = false;
                        }
                    }
                } catch (Exception ex) {
                }

                break;
        }
    }
}
