/*
 * Shows a list of MediaFile entries as pages of a view pager, with a toolbar title and back,
 * delete and restore buttons. The list comes from a JSON string in the default shared preferences,
 * and the pager opens at the index passed in the launching intent. onCreate builds the view
 * binding by hand, sets up the window and the pager, and passes clicks and page changes to
 * listener objects that hold this activity. On Android 11 and later, delete and restore go through
 * system consent prompts. When a prompt succeeds, onActivityResult removes the entry at position
 * from mediaFiles, moves the pager, updates the title, and finishes once the list is empty.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldarel.gallery.photomanager.ModelClass.MediaFile;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.Google_inter_ads;
import com.raldarel.gallery.photomanager.ActivityShowBinding;
import com.raldarel.gallery.photomanager.WindowUtils2;
import com.raldarel.gallery.photomanager.DialogDismissListener2;
import com.raldarel.gallery.photomanager.BinToolbarClickListener;
import com.raldarel.gallery.photomanager.MediaRequests;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.DeleteDialogClickListener2;
import com.raldarel.gallery.photomanager.PageChangeListener;
import com.raldarel.gallery.photomanager.BinVideoHolder;
import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_ReaderViewPagerTransformer;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.ViewFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecyclerShowActivity extends BaseActivity {
    /**
     * Static, so the view binding from the latest onCreate is shared by every instance and
     * reachable without a reference to this activity.
     */
    public static ActivityShowBinding binding;
    public File currentFile;
    public String filePath;
    /**
     * Holds MediaFile objects decoded in onCreate; the adapter is built from this same list, and
     * onActivityResult removes entries from it.
     */
    public ArrayList mediaFiles = new ArrayList();
    /**
     * Index into mediaFiles of the entry that delete or restore acts on; it starts as the
     * "wposition" intent extra.
     */
    public int position = 0;
    public g_DBHelper dbHelper;
    public static List pendingFiles = new ArrayList();
    public superHackyViewPager viewPager;
    public BinVideoHolder adapter;
    public final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    /**
     * Does nothing below Android 11. On 11 and later it asks MediaStore for a user-consent delete
     * request for the given URIs and launches it. The outcome comes back to onActivityResult with
     * REQUEST_CODE_DELETE, and a send failure is only printed.
     */
    public static void requestDeletePermission(RecyclerShowActivity activity2, List<Uri> uriList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                AppOpenManagerAds.check_ShowingAd = true;
                activity2.startIntentSenderForResult(MediaStore.createDeleteRequest(activity2.getContentResolver(), uriList).getIntentSender(), Glob.REQUEST_CODE_DELETE, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as requestDeletePermission, but the request comes from
     * MediaRequests.createRestoreRequest and its result returns with REQUEST_CODE_RESTORE.
     */
    public final void requestRestorePermission(Activity activity2, List<Uri> uriList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                AppOpenManagerAds.check_ShowingAd = true;
                activity2.startIntentSenderForResult(MediaRequests.createRestoreRequest(activity2.getContentResolver(), uriList).getIntentSender(), Glob.REQUEST_CODE_RESTORE, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds the delete confirmation dialog each time it is called. The close icon gets a listener
     * with mode 0 and the confirm text gets one with mode 1, and both hold this activity and the
     * dialog.
     */
    public void clickDelete(View v) {
        Dialog dialog = new Dialog(this);
        // initDialogWindow sets up the dialog window with a transparent colour and the delete
        // layout, applyDialogSize stretches it to match the parent both ways, and the returned
        // layout params take the dialog animation style.
        AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.dialog_delete), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, dialog).windowAnimations = R.style.Exi_diolog_theme1;
        TextView btn_yes = (TextView) dialog.findViewById(R.id.txtDialogConfirm);
        ((ImageView) dialog.findViewById(R.id.img_close_delete)).setOnClickListener(new DeleteDialogClickListener2(this,dialog,0));
        btn_yes.setOnClickListener(new DeleteDialogClickListener2(this,dialog,1));
        dialog.show();
        AppOpenManagerAds.check_ShowingAd = true;
        // The ad flag is set true while the dialog is open; dismissal goes to a listener created
        // with code 17.
        dialog.setOnDismissListener(new DialogDismissListener2(this,17));
    }

    /**
     * Both branches run on every result, so a successful delete also reaches the restore check's
     * else, which resets the ad flag. Both success paths share the same removal steps.
     */
    @Override
    public final void onActivityResult(int requestCode, int result, Intent intent) {
        super.onActivityResult(requestCode, result, intent);
        if(result == RESULT_OK && requestCode ==Glob.REQUEST_CODE_DELETE ){

            // The pager page is read before the removal, so the checks below compare the old page
            // with the shifted list.
            int page = viewPager.getCurrentItem();
            // After removing the entry, position points at the entry that followed it. For
            // example, if [a, b, c] loses b at position 1, get(1) now returns c.
            mediaFiles.remove(position);
            // The first matching case notifies the adapter, moves the pager and sets the title
            // from the entry now at position. The three cases are: position at the last index the
            // adapter reports (step back one page); position and page both 0 with more than one
            // item (stay); or position and page both second to last (step forward one).
            if (position == adapter.getCount() - 1) {
                adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(page - 1);
                ((TextView) binding.titleView).setText(((MediaFile) mediaFiles.get(position)).getName());
            } else if (position == 0 && page == 0 && adapter.getCount() > 1) {
                adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(page);
                ((TextView) binding.titleView).setText(((MediaFile) mediaFiles.get(position)).getName());
            }
            else if (position == adapter.getCount() -2 && page == adapter.getCount() -2) {
                adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(page + 1);
                ((TextView) binding.titleView).setText(((MediaFile) mediaFiles.get(position)).getName());
            }
            // The final removal empties the list, so the screen closes instead of showing no
            // pages.
            if (mediaFiles.isEmpty()) {
                finish();
            }
            // Notified again so the pager refreshes even when none of the three cases matched.
            adapter.notifyDataSetChanged();
            Glob.Restore_click=true;
            Glob.showtoast(this, getResources().getString( R.string.toast_dele_success));


    }
    else {
            // A cancelled or failed consent prompt clears the ad flag that was set before the
            // prompt opened.
            AppOpenManagerAds.check_ShowingAd = false;
        }

        // Restore success repeats the delete steps, then also raises Glob.camera_click before
        // showing the restore toast.
        if(result == RESULT_OK && requestCode ==Glob.REQUEST_CODE_RESTORE ){

            int page = viewPager.getCurrentItem();
            mediaFiles.remove(position);
            if (position == adapter.getCount() - 1) {
                adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(page - 1);
                ((TextView) binding.titleView).setText(((MediaFile) mediaFiles.get(position)).getName());
            } else if (position == 0 && page == 0 && adapter.getCount() > 1) {
                adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(page);
                ((TextView) binding.titleView).setText(((MediaFile) mediaFiles.get(position)).getName());
            }
            else if (position == adapter.getCount() -2 && page == adapter.getCount() -2) {
                adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(page + 1);
                ((TextView) binding.titleView).setText(((MediaFile) mediaFiles.get(position)).getName());
            }
            if (mediaFiles.isEmpty()) {
                finish();
            }
            adapter.notifyDataSetChanged();
            Glob.camera_click = true;
            Glob.Restore_click = true;
            Glob.showtoast(this, getResources().getString( R.string.toast_restore_success));

        }
        else {
            AppOpenManagerAds.check_ShowingAd = false;
        }


    }
    /**
     * Logs a back-press analytics event, then keeps the default back behaviour.
     */
    @Override
    public final void onBackPressed() {

        String str = "Binshow_act_onBack";
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, str);
        super.onBackPressed();
    }

    /**
     * Every required child view is looked up in turn before the content view is set. The lookups
     * are nested, so one missing view stops all later setup.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glob.update_lang(this);

        View view = getLayoutInflater().inflate(R.layout.activity_binshowimage, null, false);
        // id always holds the ID of the lookup in progress, so a failure reports the right view.
        // For example, if img_delete is missing, id is img_delete when the loop falls through to
        // the throw.
        int id = R.id.img_back;
        ImageView imgBack = (ImageView) ViewFinder.findChildViewById(R.id.img_back, view);
        if (imgBack != null) {
            id = R.id.img_delete;
            ImageView imgDelete = (ImageView) ViewFinder.findChildViewById(R.id.img_delete, view);
            if (imgDelete != null) {
                id = R.id.img_restore;
                ImageView imgRestore = (ImageView) ViewFinder.findChildViewById(R.id.img_restore, view);
                if (imgRestore != null) {
                    id = R.id.lin_bottom;
                    LinearLayout linBottom = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_bottom, view);
                    if (linBottom != null) {
                        id = R.id.lin_toolbar;
                        LinearLayout linToolbar = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_toolbar, view);
                        if (linToolbar != null) {
                            id = R.id.tvTooltitle;
                            TextView tvTitle = (TextView) ViewFinder.findChildViewById(R.id.tvTooltitle, view);
                            if (tvTitle != null) {
                                id = R.id.viewpager;
                                superHackyViewPager pager = (superHackyViewPager) ViewFinder.findChildViewById(R.id.viewpager, view);
                                if (pager != null) {
                                    binding = new ActivityShowBinding((RelativeLayout) view, imgBack, imgDelete, imgRestore, linBottom, linToolbar, tvTitle, pager);
                                    setContentView((RelativeLayout) binding.root);
                                    getWindow().setStatusBarColor(ColorUtils.getColor(this, R.color.toolbarTransparent));
                                    getWindow().setNavigationBarColor(ColorUtils.getColor(this, R.color.toolbarTransparent));
                                    // Android 9 and later also get the display cutout mode and
                                    // immersive, fullscreen flags.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                                        WindowUtils2.applyCutoutMode(getWindow().getAttributes());
                                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

                                    }
                                    // Runs on every version to let the layout extend behind the
                                    // status and navigation bars while keeping a stable layout.
                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                                    // The ad flag is cleared before an interstitial show is
                                    // requested, tagged with this screen's event name.
                                    AppOpenManagerAds.check_ShowingAd = false;
                                    Google_inter_ads.googleinter_show(this, "Binshow_act_onCreate");




                                    this.dbHelper = new g_DBHelper(this);
                                    // Missing extras make getExtras() return null. A present
                                    // bundle without the key falls back to index 0.
                                    this.position = getIntent().getExtras().getInt("wposition", 0);
                                    getIntent().getBooleanExtra("wtype", false);
                                    // The "wpList11" preference holds the list as JSON. An absent
                                    // key yields an empty string, which Gson decodes to null.
                                    String string = PreferenceManager.getDefaultSharedPreferences(this).getString("wpList11", "");
                                    this.mediaFiles = (ArrayList) new Gson().fromJson(string, new MediaFileListTypeToken().getType());

                                    ArrayList arrayList = this.mediaFiles;
                                    // A null decode result is replaced with an empty list so that
                                    // mediaFiles is never null afterwards.
                                    if (arrayList == null) {
                                        this.mediaFiles = new ArrayList();
                                    }

                                    // Reads the entry at position, so position must be a valid
                                    // index into mediaFiles.
                                    this.currentFile = new File(((MediaFile) this.mediaFiles.get(this.position)).getPath());
                                    String name = ((MediaFile) this.mediaFiles.get(this.position)).getName();
                                    AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Binshow_act_onCreate");
                                    // On Android 11 and later the title is the full name. Below
                                    // that, only names starting with a dot get a title here, with
                                    // the dot stripped, so ".IMG_1.jpg" shows as "IMG_1.jpg".
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        ((TextView) binding.titleView).setText(((MediaFile) this.mediaFiles.get(this.position)).getName());
                                    } else if (name.startsWith(".")) {
                                        ((TextView) binding.titleView).setText(name.substring(1));
                                    }

                                    String uriPath = ((MediaFile) this.mediaFiles.get(this.position)).getPath();

                                    this.viewPager = (superHackyViewPager) findViewById(R.id.viewpager);
                                    // The adapter gets the same mediaFiles reference that
                                    // onActivityResult later removes from.
                                    adapter = new BinVideoHolder(this, this.mediaFiles);

                                    this.viewPager.setAdapter(adapter);

                                    // The initial page is set after the adapter is attached, so
                                    // the index is checked against a populated pager.
                                    this.viewPager.setCurrentItem(this.position);
                                    this.viewPager.setPageTransformer(true, new  g_ReaderViewPagerTransformer(g_ReaderViewPagerTransformer.TransformType.DEPTH));

                                    ((ImageView) binding.imgBack).setOnClickListener(new BinToolbarClickListener(this,0));

                                    // Page changes go to a listener holding this activity, created
                                    // with mode 1; back, delete and restore clicks use modes 0, 1
                                    // and 2.
                                    viewPager.addOnPageChangeListener(new PageChangeListener(this,1));
                                    ((ImageView) binding.imgDelete).setOnClickListener(new BinToolbarClickListener(this,1));
                                    ((ImageView) binding.imgRestore).setOnClickListener(new BinToolbarClickListener(this,2));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id names the missing view in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }




    /**
     * The toolbar home item acts like a back press, and the item is still passed to the superclass
     * afterwards.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Nothing beyond the superclass's resume work.
     */
    @Override
    public final void onResume() {
        super.onResume();

    }
}
