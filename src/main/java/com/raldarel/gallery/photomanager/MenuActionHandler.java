/*
 * Routes several unrelated UI callbacks through one class: kind picks the behaviour and target is
 * cast to the object that behaviour needs, so a mismatched pair fails with a ClassCastException
 * when the callback fires. The action mode callbacks drive multi-select on the timeline fragment.
 * Creating the mode resets the adapter's selection arrays. Move, delete and hide first copy the
 * selection into TimeLineFragment.selectedItems, then open a dialog or start a task. Destroying
 * the mode clears the selection and the static actionMode. The popup callback serves album rows:
 * photo albums for kind 4 and video albums otherwise, indexing the shared g_Constants lists by row
 * position.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;

import com.raldarel.gallery.photomanager.Activityy.OpenwithIntentActivity;
import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicateActivity;
import com.raldarel.gallery.photomanager.ModelClass.superAlbum;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

import java.util.ArrayList;

public final class MenuActionHandler implements ViewTapListener, TabColorizer, ActionMode.Callback, PopupItemClickListener, com.github.chrisbanes.photoview.OnScaleChangedListener {
    /**
     * Callbacks here cast target without checking kind; only onMenuItemClick switches on it,
     * taking 4 for the photo album popup and any other value for the video album popup.
     */
    public int kind;
    /**
     * The object each callback acts on: a TimeLineFragment for the action mode, a
     * PhotoSlidePagerAdapter for zoom, an OpenwithIntentActivity for the system UI toggle, a
     * g_DuplicateActivity for tab colours and an AdapterHolder for popup menus.
     */
    public final Object target;

    // kind 3 handles the moment fragment's action mode
    public MenuActionHandler(TimeLineFragment interstitialLoader) {
        // Kind 3 is used only by this constructor; the action mode callbacks cast target to
        // TimeLineFragment without checking kind.
        this(interstitialLoader, 3);
    }

    /**
     * Kind 5, a zoom on a photo of the viewer (PhotoSlidePagerAdapter): zooming in marks the pages
     * as not free to swipe (the adapter's enabled flag), zooming back out frees them again.
     */
    @Override
    public final void onScaleChange(float scaleFactor, float focusX, float focusY) {
        ((PhotoSlidePagerAdapter) this.target).enabled = scaleFactor <= 1f;
    }

    /**
     * Switches between an immersive full-screen view and the normal view. When enabledFlag is
     * true, the activity's user and events views are hidden, the system bars are hidden and both
     * bar colours are made transparent. Otherwise the layout flags are restored and the views are
     * shown again.
     */
    @Override
    public final void toggleSystemUi() {
        OpenwithIntentActivity openwithIntentActivity = (OpenwithIntentActivity) this.target;
        if (openwithIntentActivity.enabledFlag) {
            ((LinearLayout) openwithIntentActivity.binding.user).setVisibility(View.GONE);
            ((RelativeLayout) openwithIntentActivity.binding.events).setVisibility(View.GONE);
            ((LinearLayout) openwithIntentActivity.binding.user).setVisibility(View.GONE);
            // HIDE_NAVIGATION and FULLSCREEN hide the system bars, the LAYOUT_ flags keep content
            // drawn behind them so it does not jump, and IMMERSIVE keeps the bars hidden while the
            // user touches the screen.
            openwithIntentActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            openwithIntentActivity.getWindow().getDecorView().setSystemUiVisibility(~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            openwithIntentActivity.getWindow().setStatusBarColor(ColorUtils.getColor(openwithIntentActivity.getApplicationContext(), R.color.toolbarTransparent));
            openwithIntentActivity.getWindow().setNavigationBarColor(ColorUtils.getColor(openwithIntentActivity.getApplicationContext(), R.color.toolbarTransparent));
        } else {
            // Keeps only the LAYOUT_ flags, dropping HIDE_NAVIGATION, FULLSCREEN and IMMERSIVE, so
            // the system bars come back while content still lays out behind them.
            openwithIntentActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            ((LinearLayout) openwithIntentActivity.binding.user).setVisibility(View.VISIBLE);
            ((RelativeLayout) openwithIntentActivity.binding.events).setVisibility(View.VISIBLE);
            ((LinearLayout) openwithIntentActivity.binding.user).setVisibility(View.VISIBLE);
        }
        // Inverted after either branch, so each call takes the other branch from the last one,
        // starting from whatever value the activity set.
        openwithIntentActivity.enabledFlag = !openwithIntentActivity.enabledFlag;
    }

    /**
     * Returning false tells the framework the menu was not changed, so the menu inflated in
     * onCreateActionMode stays as it is.
     */
    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /**
     * Ignores the tab position, so every tab of the strip gets the same indicator colour from the
     * g_DuplicateActivity resources.
     */
    @Override
    public final int getIndicatorColor(int i) {
        return ((g_DuplicateActivity) this.target).getResources().getColor(R.color.tab_strip_color);
    }

    /**
     * Runs whenever the mode ends, including on each mode.finish() in onActionItemClicked, which
     * is why those branches copy the selection before finishing.
     */
    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        TimeLineFragment.momentAdapter.clearSelection();
        TimeLineFragment.actionMode = null;
    }

    /**
     * Inflates the moment menu and gives the shared adapter fresh selection state; returning true
     * lets the mode start.
     */
    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_moment, menu);
        FilterPresetHolder adapter = TimeLineFragment.momentAdapter;
        // One slot per entry of MOMENT_LIST as it stands when the mode is created; for example, 40
        // moments give indexes 0 to 39.
        adapter.checkedStates = new boolean[g_Constants.MOMENT_LIST.size()];
        // A new SparseBooleanArray discards any positions left over from an earlier mode.
        adapter.selectedPositions = new SparseBooleanArray();
        return true;
    }

    /**
     * Acts on the current selection held by TimeLineFragment.momentAdapter; target must be the
     * TimeLineFragment given to the kind-3 constructor.
     */
    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        // menu_Addto and menu_copy both open the fragment's copy-to dialog; only the logged event
        // differs.
        int i = R.id.menu_Addto;
        TimeLineFragment interstitialLoader = (TimeLineFragment) this.target;
        int itemId = menuItem.getItemId();
        if (itemId == i) {
            interstitialLoader.showCopyToDialog();
            // showCopyToDialog runs before mode.finish(), which triggers onDestroyActionMode and
            // clears the selection.
            mode.finish();
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moment_frag_allselect_click");
        } else if (itemId == R.id.menu_copy) {
            interstitialLoader.showCopyToDialog();
            mode.finish();
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moment_frag_copy_click");
        } else if (itemId == R.id.menu_move) {
            // Copied into the static list first because mode.finish() at the end of this branch
            // clears the adapter selection while the dialog is still open.
            TimeLineFragment.selectedItems.clear();
            TimeLineFragment.selectedItems.addAll(TimeLineFragment.momentAdapter.selectedMediaList);
            // Bottom dialog with full width, wrapped height and a transparent background;
            // setCancelable(false) keeps back presses and outside taps from closing it.
            Dialog dialog = new Dialog(interstitialLoader.getActivity());
            CopyToDialogBinding binding = CopyToDialogBinding.inflate(LayoutInflater.from(interstitialLoader.getActivity()));
            dialog.setContentView(binding.getRoot());
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setWindowAnimations(R.style.Exi_diolog_theme1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            ((TextView) binding.tvTitle).setText(interstitialLoader.getResources().getString(R.string.str_move_to));
            ((ImageView) binding.imageAction).setOnClickListener(new DialogClickListener7(interstitialLoader, dialog, 0));
            ((GridView) binding.gridFolders).setAdapter(new FolderAdapter(interstitialLoader.getActivity(), g_Constants.superAlbumListNew));

            ((GridView) binding.gridFolders).setOnItemClickListener(new CopyItemClickListener(interstitialLoader, dialog, 0));

            ((TextView) binding.textAction).setOnClickListener(new DialogClickListener7(interstitialLoader, dialog, 1));
            // The dismiss listener is attached after show() and still receives the later
            // dismissal; the flag is set right after showing.
            dialog.show();
            AppOpenManagerAds.check_ShowingAd = true;
            dialog.setOnDismissListener(new AdDismissListener2(0));
            mode.finish();
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moment_frag_move_click");
        } else if (itemId == R.id.menu_delete) {
            TimeLineFragment.selectedItems.clear();
            TimeLineFragment.selectedItems.addAll(TimeLineFragment.momentAdapter.selectedMediaList);
            // From API 30 (Android 11) the delete task starts at once with no in-app confirmation.
            // Older versions first ask in a dialog whose close button gets code 0 and whose
            // confirm button gets code 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                MomentDeleteTask t1 = new MomentDeleteTask(interstitialLoader, null);
                t1.execute(new Void[0]);
            } else {
                Dialog dialog2 = new Dialog(interstitialLoader.getActivity());
                LayoutInflater layoutinflater = LayoutInflater.from(interstitialLoader.requireActivity());
                View llParent = layoutinflater.inflate(R.layout.dialog_move, null, false);
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.img_close_delete, llParent);
                RelativeLayout linTop = (RelativeLayout) ViewFinder.findChildViewById(R.id.lin_top, llParent);
                TextView tvDelete = (TextView) ViewFinder.findChildViewById(R.id.txtDialogConfirm, llParent);
                TextView hd = (TextView) ViewFinder.findChildViewById(R.id.txt_Titlew, llParent);
                TextView txtWarning = (TextView) ViewFinder.findChildViewById(R.id.txtWarning, llParent);
                // report the first required view the layout lacks
                int missingId = imageView == null ? R.id.img_close_delete
                        : linTop == null ? R.id.lin_top
                        : tvDelete == null ? R.id.txtDialogConfirm
                        : hd == null ? R.id.txt_Titlew
                        : txtWarning == null ? R.id.txtWarning : 0;
                // Generated resource IDs are never 0, so 0 means every view was found. For
                // example, with the close image found but lin_top missing, missingId is
                // R.id.lin_top and the exception names that resource.
                if (missingId != 0) {
                    throw new NullPointerException("Missing required view with ID: ".concat(llParent.getResources().getResourceName(missingId)));
                }

                // The cast requires the root view of dialog_move to be a LinearLayout.
                dialog2.setContentView((LinearLayout) llParent);
                // Unlike the move dialog, this one closes on a back press or an outside tap.
                dialog2.setCancelable(true);
                dialog2.getWindow().setGravity(Gravity.BOTTOM);
                dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog2.getWindow().setWindowAnimations(R.style.Exi_diolog_theme1);
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                imageView.setOnClickListener(new MomentDialogClickListener(this, dialog2, 0));
                tvDelete.setOnClickListener(new MomentDialogClickListener(this, dialog2, 1));
                dialog2.show();
                AppOpenManagerAds.check_ShowingAd = true;
                dialog2.setOnDismissListener(new AdDismissListener2(11));

            }
            // Cleared here and again by onDestroyActionMode, which mode.finish() triggers next;
            // the snapshot in selectedItems survives both clears.
            TimeLineFragment.momentAdapter.clearSelection();
            TimeLineFragment.actionMode = null;
            mode.finish();
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moment_frag_delete_click");
        } else if (itemId == R.id.menu_private) {
            // Both outcomes of this check log the same event and return true at the end of the
            // branch.
            if (g_SharedPref.getSharedPrefData(interstitialLoader.getActivity(), "OneTime").equals("0")) {
                // first use of the private folder: store defaults and show the intro dialog
                g_SharedPref.setSharedPrefData(interstitialLoader.getActivity(), "SlideTimeDelay", "2");
                g_SharedPref.setSharedPrefData(interstitialLoader.getActivity(), "GridColumn", "3");
                g_SharedPref.setSharedPrefData(interstitialLoader.getActivity(), "Vibrate", "0");
                // The action mode is not finished on this path; it is handed to the dialog's
                // listeners, with code 0 for allow and 1 for cancel.
                Dialog dialog3 = new Dialog(interstitialLoader.getActivity());
                LayoutInflater layoutinflater = LayoutInflater.from(interstitialLoader.requireActivity());
                View llParent = layoutinflater.inflate(R.layout.dialog_fircttimeloack, null, false);
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.tvCancel, llParent);
                TextView tvAllow = (TextView) ViewFinder.findChildViewById(R.id.txtDialogConfirm, llParent);
                TextView txtWarning = (TextView) ViewFinder.findChildViewById(R.id.txtWarning, llParent);
                int missingId = imageView2 == null ? R.id.tvCancel
                        : tvAllow == null ? R.id.txtDialogConfirm
                        : txtWarning == null ? R.id.txtWarning : 0;
                if (missingId != 0) {
                    throw new NullPointerException("Missing required view with ID: ".concat(llParent.getResources().getResourceName(missingId)));
                }
                // The cast requires the root view of dialog_fircttimeloack to be a LinearLayout;
                // setCancelable(false) leaves the two buttons as the way out.
                dialog3.setContentView((LinearLayout) llParent);
                dialog3.setCancelable(false);
                dialog3.getWindow().setGravity(Gravity.BOTTOM);
                dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog3.getWindow().setWindowAnimations(R.style.Exi_diolog_theme1);
                dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                tvAllow.setOnClickListener(new PrivateDialogClickListener(this, dialog3, mode, 0));
                imageView2.setOnClickListener(new PrivateDialogClickListener(this, dialog3, mode, 1));

                // Here the flag is set before show(), while the other dialogs set it after.
                AppOpenManagerAds.check_ShowingAd = true;
                dialog3.show();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moment_frag_private_click");


            } else {
                // The mode is finished below while the dialog is open: keep the items to hide.
                TimeLineFragment.selectedItems.clear();
                TimeLineFragment.selectedItems.addAll(TimeLineFragment.momentAdapter.selectedMediaList);
                // Built on getContext() rather than the activity; with no setCancelable call, it
                // keeps the Dialog default of being cancellable.
                Dialog dialog4 = new Dialog(interstitialLoader.getContext());
                LayoutInflater layoutinflater = LayoutInflater.from(interstitialLoader.requireActivity());
                View llParent = layoutinflater.inflate(R.layout.dialog_delete, null, false);
                ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(R.id.img_close_delete, llParent);
                RelativeLayout linTop = (RelativeLayout) ViewFinder.findChildViewById(R.id.lin_top, llParent);
                TextView tvDelete = (TextView) ViewFinder.findChildViewById(R.id.txtDialogConfirm, llParent);
                TextView hd = (TextView) ViewFinder.findChildViewById(R.id.txt_Titlew, llParent);
                TextView txtWarning = (TextView) ViewFinder.findChildViewById(R.id.txtWarning, llParent);
                int missingId = imageView3 == null ? R.id.img_close_delete
                        : linTop == null ? R.id.lin_top
                        : tvDelete == null ? R.id.txtDialogConfirm
                        : hd == null ? R.id.txt_Titlew
                        : txtWarning == null ? R.id.txtWarning : 0;
                if (missingId != 0) {
                    throw new NullPointerException("Missing required view with ID: ".concat(llParent.getResources().getResourceName(missingId)));
                }
                // As in the delete dialog, the root of dialog_delete must be a LinearLayout for
                // this cast.
                dialog4.setContentView((LinearLayout) llParent);
                dialog4.getWindow().setGravity(Gravity.BOTTOM);

                dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog4.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog4.getWindow().setWindowAnimations(R.style.Exi_diolog_theme1);
                // The delete layout is relabelled as a hide prompt: title, warning text and a yes
                // button.
                hd.setText(interstitialLoader.getResources().getString(R.string.str_hide));
                txtWarning.setText("" + interstitialLoader.getResources().getString(R.string.str_are_you_private));
                tvDelete.setText(interstitialLoader.getContext().getResources().getString(R.string.str_yes));

                // Close gets code 2 and confirm gets code 3 on the same listener type as the
                // delete dialog, so one listener class serves both prompts.
                imageView3.setOnClickListener(new MomentDialogClickListener(this, dialog4, 2));
                tvDelete.setOnClickListener(new MomentDialogClickListener(this, dialog4, 3));
                dialog4.show();
                AppOpenManagerAds.check_ShowingAd = true;

                mode.finish();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moment_frag_private_click");
            }
            return true;
        } else if (itemId == R.id.menu_share) {
            // The task reads the selection in the background and finishes the mode when done.
            RecyclerBinLoadTask mediaBatchTask = new RecyclerBinLoadTask(interstitialLoader, 0);
            mediaBatchTask.execute(new Void[0]);
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moment_frag_share_click");
            return true;
        }
        // Reached by every item except hide and share, including the copy, move and delete clicks
        // handled above, and by any id this menu does not contain.
        return false;
    }

    /**
     * Handles a row's popup menu, where target is an AdapterHolder whose adapter and position pick
     * the album. Kind 4 treats it as a photo album in g_Constants.superAlbumListNew; any other
     * kind treats it as a video album in g_Constants.VideoList.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 4:
                int itemId = menuItem.getItemId();
                AdapterHolder AdapterHolder = (AdapterHolder) obj;
                // On first use (OneTime "0") default settings are stored and the full-screen intro
                // dialog is shown; later uses show the hide confirmation built from the delete
                // layout.
                if (itemId == R.id.add_to_private) {
                    String sharedPrefData = g_SharedPref.getSharedPrefData(((AlbumListAdapter) AdapterHolder.adapter).activity, "OneTime");
                    AlbumListAdapter albumListAdapter = (AlbumListAdapter) AdapterHolder.adapter;
                    if (sharedPrefData.equals("0")) {
                        g_SharedPref.setSharedPrefData(albumListAdapter.activity, "SlideTimeDelay", "2");
                        g_SharedPref.setSharedPrefData(albumListAdapter.activity, "GridColumn", "3");
                        g_SharedPref.setSharedPrefData(albumListAdapter.activity, "Vibrate", "0");
                        Dialog dialog = new Dialog(albumListAdapter.activity);
                        dialog.setContentView(R.layout.dialog_fircttimeloack);
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        final TextView txt_Set = (TextView) dialog.findViewById(R.id.txtDialogConfirm);
                        // Each button gets its own code: 1 intro confirm, 2 intro cancel, 3 hide
                        // cancel, 4 hide confirm, 5 delete cancel, 0 delete confirm.
                        txt_Set.setOnClickListener(new DialogOptionClickListener(this, dialog, 1));
                        final ImageView img_cancle = (ImageView) dialog.findViewById(R.id.tvCancel);
                        img_cancle.setOnClickListener(new DialogOptionClickListener(this, dialog, 2));
                        dialog.show();
                        // Posted on a Handler tied to the calling thread's looper, so the runnable
                        // runs 100 ms after show() rather than at once.
                        new Handler().postDelayed(new AdShowingSetTrueRunnable(1), 100);
                        dialog.setOnDismissListener(new AdDismissListener2(1));
                    } else {
                        final Dialog dialog2 = new Dialog(albumListAdapter.activity);
                        AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, dialog2.getWindow(), dialog2, R.layout.dialog_delete), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                                dialog2).windowAnimations = R.style.Exi_diolog_theme1;

                        final ImageView img_cancle_fvrt = (ImageView) dialog2.findViewById(R.id.img_close_delete);
                        final TextView txt_Set_private = (TextView) dialog2.findViewById(R.id.txtDialogConfirm);
                        TextView warning_txt = (TextView) dialog2.findViewById(R.id.txtWarning);
                        TextView titles = (TextView) dialog2.findViewById(R.id.txt_Titlew);

                        titles.setText(albumListAdapter.activity.getResources().getString(R.string.str_hide));
                        warning_txt.setText("" + albumListAdapter.activity.getResources().getString(R.string.str_are_you_private));
                        txt_Set_private.setText(albumListAdapter.activity.getResources().getString(R.string.str_yes));

                        img_cancle_fvrt.setOnClickListener(new DialogOptionClickListener(this, dialog2, 3));
                        txt_Set_private.setOnClickListener(new DialogOptionClickListener(this, dialog2, 4));
                        dialog2.show();
                        new Handler().postDelayed(new AdShowingSetTrueRunnable(2), 100);
                        dialog2.setOnDismissListener(new AdDismissListener2(2));
                    }
                } else if (itemId == R.id.delete) {
                    // The static cachedAlbums is refilled with only the photos whose bucket id
                    // matches the album at the row position, before the task or dialog below
                    // starts.
                    AlbumListAdapter.cachedAlbums.clear();
                    AlbumListAdapter albumListAdapter2 = (AlbumListAdapter) AdapterHolder.adapter;
                    ArrayList<superAlbum> superAlbumListNew = g_Constants.superAlbumListNew;
                    int i2 = AdapterHolder.position;
                    AlbumListAdapter.cachedAlbums.addAll(albumListAdapter2.getPhotosInBucket(superAlbumListNew.get(i2).getMediaBucketId()));
                    // From API 30 the album goes straight to AlbumDeleteTask; older versions first
                    // confirm in a dialog built from dialog_move.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        new AlbumDeleteTask((AlbumListAdapter) AdapterHolder.adapter, null).execute(g_Constants.superAlbumListNew.get(i2));
                    } else {
                        final Dialog dialog3 = new Dialog(((AlbumListAdapter) AdapterHolder.adapter).activity);
                        AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, dialog3.getWindow(), dialog3, R.layout.dialog_move), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                                dialog3).windowAnimations = R.style.Exi_diolog_theme1;

                        final ImageView img_cancle_fvrt2 = (ImageView) dialog3.findViewById(R.id.img_close_delete);
                        final TextView txt_Set_private2 = (TextView) dialog3.findViewById(R.id.txtDialogConfirm);
                        TextView warning_txt2 = (TextView) dialog3.findViewById(R.id.txtWarning);

                        img_cancle_fvrt2.setOnClickListener(new DialogOptionClickListener(this, dialog3, 5));
                        txt_Set_private2.setOnClickListener(new DialogOptionClickListener(this, dialog3, 0));

                        dialog3.show();
                        new Handler().postDelayed(new AdShowingSetTrueRunnable(0), 100);
                        dialog3.setOnDismissListener(new AdDismissListener2(0));
                    }
                } else if (itemId == R.id.detail) {
                    AlbumListAdapter albumListAdapter3 = (AlbumListAdapter) AdapterHolder.adapter;
                    Activity activity = albumListAdapter3.activity;
                    ArrayList<superAlbum> superAlbumListNew2 = g_Constants.superAlbumListNew;
                    int i3 = AdapterHolder.position;
                    // Passes the bucket's photo count, the album itself and the shared photo list
                    // to the detail helper.
                    g_AppUtils.getAlbumDetail(activity, albumListAdapter3.countPhotosInBucket(superAlbumListNew2.get(i3).getMediaBucketId()), g_Constants.superAlbumListNew.get(i3), g_Constants.PHOTO_ARRAY_LIST);
                }
                // Returned for any item id, so the popup always reports the click as handled.
                return true;
            default:
                // Same flow as kind 4, but for a VideoAlbumAdapter. The album comes from
                // g_Constants.VideoList, and VideoDialogClickListener receives button codes with
                // the same numbering.
                int itemId2 = menuItem.getItemId();
                AdapterHolder AdapterHolder2 = (AdapterHolder) obj;
                if (itemId2 == R.id.add_to_private) {
                    String sharedPrefData2 = g_SharedPref.getSharedPrefData(((VideoAlbumAdapter) AdapterHolder2.adapter).activity, "OneTime");
                    VideoAlbumAdapter venueListAdapter = (VideoAlbumAdapter) AdapterHolder2.adapter;
                    if (sharedPrefData2.equals("0")) {
                        g_SharedPref.setSharedPrefData(venueListAdapter.activity, "SlideTimeDelay", "2");
                        g_SharedPref.setSharedPrefData(venueListAdapter.activity, "GridColumn", "3");
                        g_SharedPref.setSharedPrefData(venueListAdapter.activity, "Vibrate", "0");
                        Dialog dialog = new Dialog(venueListAdapter.activity);
                        dialog.setContentView(R.layout.dialog_fircttimeloack);
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        final TextView txt_Set = (TextView) dialog.findViewById(R.id.txtDialogConfirm);
                        txt_Set.setOnClickListener(new VideoDialogClickListener(this, dialog, 1));
                        final ImageView img_cancle = (ImageView) dialog.findViewById(R.id.tvCancel);
                        img_cancle.setOnClickListener(new VideoDialogClickListener(this, dialog, 2));


                        dialog.show();
                        new Handler().postDelayed(new AdShowingSetTrueRunnable(1), 100);
                        dialog.setOnDismissListener(new AdDismissListener2(1));
                    } else {
                        final Dialog dialog2 = new Dialog(venueListAdapter.activity);
                        AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, dialog2.getWindow(), dialog2, R.layout.dialog_delete), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                                dialog2).windowAnimations = R.style.Exi_diolog_theme1;

                        final ImageView img_cancle_fvrt = (ImageView) dialog2.findViewById(R.id.img_close_delete);
                        final TextView txt_Set_private = (TextView) dialog2.findViewById(R.id.txtDialogConfirm);
                        TextView warning_txt = (TextView) dialog2.findViewById(R.id.txtWarning);
                        TextView titles = (TextView) dialog2.findViewById(R.id.txt_Titlew);

                        titles.setText(venueListAdapter.activity.getResources().getString(R.string.str_hide));
                        warning_txt.setText("" + venueListAdapter.activity.getResources().getString(R.string.str_are_you_private));
                        txt_Set_private.setText(venueListAdapter.activity.getResources().getString(R.string.str_yes));

                        img_cancle_fvrt.setOnClickListener(new VideoDialogClickListener(this, dialog2, 3));
                        txt_Set_private.setOnClickListener(new VideoDialogClickListener(this, dialog2, 4));
                        dialog2.show();
                        new Handler().postDelayed(new AdShowingSetTrueRunnable(2), 100);
                        dialog2.setOnDismissListener(new AdDismissListener2(2));
                    }
                } else if (itemId2 == R.id.delete) {
                    // The static videoList shared with the adapter is refilled with only this
                    // bucket's items before the task or dialog starts.
                    VideoAlbumAdapter.videoList.clear();
                    VideoAlbumAdapter.videoList.addAll(((VideoAlbumAdapter) AdapterHolder2.adapter).getItemsByBucket(g_Constants.VideoList.get(AdapterHolder2.position).getMediaBucketId()));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // As for photos, API 30 and later skip the in-app confirmation and run the
                        // task directly.
                        new AlbumActionTask((VideoAlbumAdapter) AdapterHolder2.adapter, null).execute(new superAlbum[]{g_Constants.VideoList.get(AdapterHolder2.position)});
                    } else {
                        final Dialog dialog3 = new Dialog(((VideoAlbumAdapter) AdapterHolder2.adapter).activity);
                        AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, dialog3.getWindow(), dialog3, R.layout.dialog_move), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                                dialog3).windowAnimations = R.style.Exi_diolog_theme1;

                        final ImageView img_cancle_fvrt2 = (ImageView) dialog3.findViewById(R.id.img_close_delete);
                        final TextView txt_Set_private2 = (TextView) dialog3.findViewById(R.id.txtDialogConfirm);

                        img_cancle_fvrt2.setOnClickListener(new VideoDialogClickListener(this, dialog3, 5));
                        txt_Set_private2.setOnClickListener(new VideoDialogClickListener(this, dialog3, 0));

                        dialog3.show();
                        new Handler().postDelayed(new AdShowingSetTrueRunnable(0), 100);
                        dialog3.setOnDismissListener(new AdDismissListener2(0));
                    }
                } else if (itemId2 == R.id.detail) {
                    VideoAlbumAdapter venueListAdapter2 = (VideoAlbumAdapter) AdapterHolder2.adapter;
                    Activity activity = venueListAdapter2.activity;
                    // Counts through countAlbumItems and passes VIDEO_ALBUM_LIST as the list
                    // argument.
                    g_AppUtils.getAlbumDetail(activity, venueListAdapter2.countAlbumItems(g_Constants.VideoList.get(AdapterHolder2.position).getMediaBucketId()), g_Constants.VideoList.get(AdapterHolder2.position), g_Constants.VIDEO_ALBUM_LIST);
                }
                return true;
        }
    }

    /**
     * Stores the pair without checks; each callback casts target when it fires, so the object
     * passed must match the behaviour that kind selects.
     */
    public MenuActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

}
