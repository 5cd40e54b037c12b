/*
 * Pages through a list of status images and videos that was saved as JSON in the default shared
 * preferences, starting at the index passed in the intent, and offers delete, download and
 * set-as-wallpaper actions for the shown item. onCreate looks up and binds the views, loads the
 * list, picks which toolbar buttons show from the "wtype" flag and wires the pager, click and page
 * listeners. clickSetas, clickDelete and clickDownload take a View, as click handlers do, and read
 * the shared mediaList and position fields, while imageFile and videoName are filled only in
 * onCreate from the starting item. Saved copies go to Download/<app name>/WDownload, through
 * MediaStore from Android 11 (API 30) and by direct file copy below it.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.Google_inter_ads;
import com.raldarel.gallery.photomanager.WhatsAppFragment;
import com.raldarel.gallery.photomanager.GalleryDialogClickListener;
import com.raldarel.gallery.photomanager.WallpaperOptionClickListener;
import com.raldarel.gallery.photomanager.DialogClickListener4;
import com.raldarel.gallery.photomanager.DialogDismissListener3;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.PageChangeListener;
import com.raldarel.gallery.photomanager.ToolbarClickListener3;
import com.raldarel.gallery.photomanager.WhatsappImagePagerAdapter;
import com.raldarel.gallery.photomanager.ActivityFavouriteBinding;
import com.raldarel.gallery.photomanager.CopyStatusTask;
import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_ReaderViewPagerTransformer;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.ViewFinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class  WhatsappShowImageActivity extends BaseActivity {
    /**
     * Only dismissed here, in onPause and dismissProgressDialog, and never created in this class,
     * so both places check it for null first.
     */
    public ProgressDialog progressDialog;
    /**
     * Relative path handed to MediaStore RELATIVE_PATH, e.g. "Download/<foldername>/WDownload/";
     * the file checks elsewhere build their path from R.string.app_name instead, so both point at
     * the same folder only when Glob.foldername holds that same text.
     */
    public final String downloadDirectory = Environment.DIRECTORY_DOWNLOADS + File.separator + Glob.foldername + File.separator + "WDownload" + File.separator;

    public ActivityFavouriteBinding binding;
    /**
     * File for the starting item's path; it is the copy source only on the pre-Android 11 download
     * path.
     */
    public File imageFile;

    /**
     * Raw list whose elements are cast to WhatsappModel wherever they are read; the pager adapter
     * gets this same list object.
     */
    public ArrayList mediaList = new ArrayList();
    /**
     * Index of the item to show; clickSetas and clickDownload read it to pick the current item.
     */
    public int position = 0;
    public WallpaperManager wallpaperManager;
    /**
     * Display name of the starting item, used as the file name of the downloaded copy.
     */
    public String videoName;
    /**
     * Set from the "wtype" extra; true selects the video toolbar layout in onCreate.
     */
    public boolean videoMode = false;

    public WhatsappImagePagerAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Theme and language are applied before the layout is inflated further down.
        Glob.applySavedTheme(this, Glob.savedTheme);
        Glob.update_lang(this);

        View rootView = getLayoutInflater().inflate(R.layout.activity_wshowimage, null, false);
        int id;
        // Each lookup stores its id before searching, so a missing view breaks out of this block
        // with that id still set and the code after the block can name it in the exception; the
        // success path leaves through the return at the end of the block.
        missingId:
        {
            id = R.id.img_back;
            ImageView imgBack = (ImageView) ViewFinder.findChildViewById(R.id.img_back, rootView);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.img_delete;
            ImageView imgDelete = (ImageView) ViewFinder.findChildViewById(R.id.img_delete, rootView);
            if (imgDelete == null) {
                break missingId;
            }
            id = R.id.img_download;
            ImageView imgDownload = (ImageView) ViewFinder.findChildViewById(R.id.img_download, rootView);
            if (imgDownload == null) {
                break missingId;
            }
            id = R.id.img_share;
            ImageView imgShare = (ImageView) ViewFinder.findChildViewById(R.id.img_share, rootView);
            if (imgShare == null) {
                break missingId;
            }
            id = R.id.img_wallpaper;
            ImageView imgWallpaper = (ImageView) ViewFinder.findChildViewById(R.id.img_wallpaper, rootView);
            if (imgWallpaper == null) {
                break missingId;
            }
            id = R.id.img_wp_share;
            ImageView imgWpShare = (ImageView) ViewFinder.findChildViewById(R.id.img_wp_share, rootView);
            if (imgWpShare == null) {
                break missingId;
            }
            id = R.id.lin_toolbar;
            LinearLayout linToolbar = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_toolbar, rootView);
            if (linToolbar == null) {
                break missingId;
            }
            id = R.id.lin_wallpaper;
            LinearLayout linWallpaper = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_wallpaper, rootView);
            if (linWallpaper == null) {
                break missingId;
            }
            id = R.id.tvTooltitle;
            TextView tvTooltitle = (TextView) ViewFinder.findChildViewById(R.id.tvTooltitle, rootView);
            if (tvTooltitle == null) {
                break missingId;
            }
            id = R.id.viewpager;
            superHackyViewPager viewPager = (superHackyViewPager) ViewFinder.findChildViewById(R.id.viewpager, rootView);
            if (viewPager == null) {
                break missingId;
            }

            // Built only once all ten views have been found; the trailing 4 is passed through
            // unchanged.
            binding = new ActivityFavouriteBinding((RelativeLayout) rootView, imgBack, imgDelete, imgDownload, imgShare,
                    imgWallpaper, imgWpShare, linToolbar, linWallpaper, tvTooltitle, viewPager, 4);
            setContentView(binding.getRoot());


            // Lets the content lay out under the status and navigation bars, and both bars are
            // painted black to match the viewer.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(ColorUtils.getColor(this, R.color.black  ));
            getWindow().setNavigationBarColor(ColorUtils.getColor(this, R.color.black  ));

            AppOpenManagerAds.check_ShowingAd = false;
            Google_inter_ads.googleinter_show(this, "wp_shoimage_act_onCreate");


            // Starting index falls back to 0 when "wposition" is absent; "wtype" falls back to
            // false.
            position = getIntent().getExtras().getInt("wposition", 0);
            videoMode = getIntent().getBooleanExtra("wtype", false);

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // Gson returns null for the empty-string default, so the fallback below gives an empty
            // list; position must still be a valid index into the list for the reads that follow.
            mediaList = new Gson().fromJson(preferences.getString("wpList11", ""), new WhatsappListTypeToken().getType());
            if (mediaList == null) {
                mediaList = new ArrayList();
            }
            imageFile = new File(((WhatsappModel) mediaList.get(position)).getPath());
            videoName = ((WhatsappModel) mediaList.get(position)).getVideo_name();

            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "wpshowimg_act_onCreat");

            ((TextView) binding.events).setText(((WhatsappModel) mediaList.get(position)).getVideo_name());
            ((WhatsappModel) mediaList.get(position)).getVideo_name();

            // Video mode shows binding.user and hides binding.app, and image mode does the
            // reverse.
            if (videoMode) {
                ((ImageView) binding.app).setVisibility(View.GONE);
                ((ImageView) binding.user).setVisibility(View.VISIBLE);

            } else {
                ((ImageView) binding.app).setVisibility(View.VISIBLE);
                ((ImageView) binding.user).setVisibility(View.GONE);

            }
            // The wallpaper button's word shows with it.
            findViewById(R.id.txt_wallpaper).setVisibility(((ImageView) binding.app).getVisibility());

            // Extension checks are case-sensitive: "clip.mp4" and "clip.MOV" count as videos, but
            // "clip.MP4" is handled as an image.
            String whatsappPath = ((WhatsappModel) mediaList.get(position)).getPath();
            if (whatsappPath.endsWith(".mp4") || whatsappPath.endsWith(".mkv") || whatsappPath.endsWith(".wmv") || whatsappPath.endsWith(".3gp") || whatsappPath.endsWith(".MOV")) {
                ((LinearLayout) binding.device).setVisibility(View.GONE);
            } else {
                // Path of an already downloaded copy, e.g.
                // <storage>/Download/<app_name>/WDownload/<video_name>; String.valueOf drops the
                // trailing slash of the folder, and a "/" is added back before the name.
                // binding.device shows only when that copy exists.
                File destFromStorage = new File(String.valueOf(new File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getResources().getString(R.string.app_name) + "/" +
                        "WDownload" + "/")) + "/" + ((WhatsappModel) mediaList.get(position)).getVideo_name());

                if (!destFromStorage.exists()) {
                    ((LinearLayout) binding.device).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) binding.device).setVisibility(View.VISIBLE);
                }
            }

             // The adapter shares mediaList, the pager jumps straight to the starting index, and
             // pages move with the DEPTH transform.
             pagerAdapter = new WhatsappImagePagerAdapter(WhatsappShowImageActivity.this, mediaList);
            ((superHackyViewPager) binding.generatorType).setAdapter(pagerAdapter);
            ((superHackyViewPager) binding.generatorType).setCurrentItem(position);
            ((superHackyViewPager) binding.generatorType).setPageTransformer(true, new g_ReaderViewPagerTransformer(g_ReaderViewPagerTransformer.TransformType.DEPTH));

            ((ImageView) binding.startedAt).setOnClickListener(new ToolbarClickListener3(this, 0));
            ((ImageView) binding.endedAt).setOnClickListener(new ToolbarClickListener3(this, 1));
            ((ImageView) binding.crashed).setOnClickListener(new ToolbarClickListener3(this, 2));

            ((superHackyViewPager) binding.generatorType).addOnPageChangeListener(new PageChangeListener(this, 4));
            return;
        }
        // Reached only through a break above, with id holding the first view that was missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    /**
     * Setting a wallpaper needs the item to be downloaded first: without the WDownload copy only a
     * toast is shown, and with it the options dialog is built and wired to that file.
     */
    public void clickSetas(View view) {
        try {
            File destFromStorage = new File(String.valueOf(
                    new File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getResources().getString(R.string.app_name) + "/" +
                            "WDownload" + "/")) + "/" +
                    ((WhatsappModel) mediaList.get(position)).getVideo_name());

            // The check uses the item at the current position, not the starting imageFile.
            if (!destFromStorage.exists()) {

                Glob.showtoast(this, getResources().getString(R.string.toast_first));

            } else {
                Dialog dialog = new Dialog(this);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                dialog.setContentView(R.layout.wallpaper_dialog);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;

                RelativeLayout rel_home = dialog.findViewById(R.id.rel_home);
                RelativeLayout rel_lock = dialog.findViewById(R.id.rel_lock);
                RelativeLayout rel_both = dialog.findViewById(R.id.rel_both);
                LinearLayout lin_ok = dialog.findViewById(R.id.lin_ok);
                ImageView img_close = dialog.findViewById(R.id.img_close);

                TextView txt_home = dialog.findViewById(R.id.txt_home);
                TextView txt_lock = dialog.findViewById(R.id.txt_lock);
                TextView txt_both = dialog.findViewById(R.id.txt_both);

                // VERSION_CODES.M is API 23; separate home and lock-screen wallpaper targets came
                // with API 24, so on 23 and below only the "both" option is offered.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    rel_home.setVisibility(View.GONE);
                    rel_lock.setVisibility(View.GONE);
                } else {
                    rel_home.setVisibility(View.VISIBLE);
                    rel_lock.setVisibility(View.VISIBLE);
                }
                dialog.show();

                // Reset to 0 each time the dialog opens, before any option is tapped.
                Glob.wall_paper = 0;

                AppOpenManagerAds.check_ShowingAd = true;

                dialog.setOnDismissListener(new DialogDismissListener3(1));

                wallpaperManager = WallpaperManager.getInstance(this);
                // Resolves the theme attribute to a resource id and then to a colour, so
                // text_color must point at a colour resource; resourceId is 0 when the attribute
                // holds a literal value.
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.text_color, typedValue, true);
                int colorResId = typedValue.resourceId;
                int textColor = ColorUtils.getColor(this, colorResId);

                // Close uses mode 2 of DialogClickListener4; the confirm button gets the dialog
                // and the downloaded file, so the wallpaper is set from that copy and not from the
                // original path.
                img_close.setOnClickListener(new DialogClickListener4(this, dialog, 2));
                rel_home.setOnClickListener(new WallpaperOptionClickListener(this, txt_home, txt_lock, textColor, txt_both));
                rel_lock.setOnClickListener(new WallpaperOptionClickListener(this, txt_home, textColor, txt_lock, txt_both, 2));
                rel_both.setOnClickListener(new WallpaperOptionClickListener(this, txt_home, textColor, txt_lock, txt_both, 0));
                lin_ok.setOnClickListener(new GalleryDialogClickListener(this, dialog, destFromStorage));
            }
        } catch (Exception e) {
            // Any failure while building the dialog is only printed, and no dialog is shown.
            e.printStackTrace();
        }

    }


    /**
     * Builds a full-screen delete confirmation dialog through the AnalyticsLogger helpers; the
     * close icon is wired with mode 0 and the confirm text with mode 1 of the same listener class.
     */
    public void clickDelete(View view) {
        Dialog dialog = new Dialog(this);
        AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(android.graphics.Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.dialog_delete), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, dialog).windowAnimations = R.style.Exi_diolog_theme1;
        TextView txt_message = (TextView) dialog.findViewById(R.id.txtDialogConfirm);
        ImageView imgclose = dialog.findViewById(R.id.img_close_delete);
        imgclose.setOnClickListener(new DialogClickListener4(this, dialog, 0));
        txt_message.setOnClickListener(new DialogClickListener4(this, dialog, 1));
        dialog.show();

        // Set after show, as clickSetas does for its dialog; DialogDismissListener3 gets 0 here
        // and 1 there.
        AppOpenManagerAds.check_ShowingAd = true;
        dialog.setOnDismissListener(new DialogDismissListener3(0));
    }


    /**
     * Saves the current item into Download/<app_name>/WDownload unless a file named videoName is
     * already there, using MediaStore for videos and CopyStatusTask for images on API 30 and up,
     * and a direct file copy below that.
     */
    public void clickDownload(View view) {

        File imageSourcePath = imageFile;
        String savepath = Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getResources().getString(R.string.app_name) + "/" + "WDownload" + "/";

        File dir = new File(savepath);
        // mkdir creates only the last folder, so it succeeds only when Download/<app_name> already
        // exists.
        if (!dir.exists()) {
            dir.mkdir();
        }

        // The target name comes from videoName, set from the starting item in onCreate.
        File imageDestinationPath = new File(String.valueOf(dir) + "/" + videoName);

        if (imageDestinationPath.exists()) {
            Glob.showtoast(this, getResources().getString(R.string.toast_already_down));

        } else {
            // VERSION_CODES.R is API 30 (Android 11).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String imageSourcePath1 = ((WhatsappModel) mediaList.get(position)).getPath();

                if (imageSourcePath1.endsWith(".mp4") || imageSourcePath1.endsWith(".mkv") || imageSourcePath1.endsWith(".wmv") || imageSourcePath1.endsWith(".3gp") || imageSourcePath1.endsWith(".MOV")) {

                    Uri videoPath = Uri.parse(imageSourcePath1);

                    String videoFileName = videoName;

                    // TITLE gets a time-based name such as "status_<millis>.mp4", while
                    // DISPLAY_NAME, which becomes the saved file name, stays videoName.
                    String uniqueVideoName = "status_" + System.currentTimeMillis() + ".mp4";

                    Glob.save_status = true;

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, downloadDirectory);
                    values.put(MediaStore.MediaColumns.TITLE, uniqueVideoName); // Use the unique video name
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, videoFileName);
                    // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, hence the
                    // division by 1000 only on the first.
                    values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                    values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                    // The new entry stays pending, hidden from other apps, until the update after
                    // the copy clears the flag.
                    values.put(MediaStore.MediaColumns.IS_PENDING, 1);

                    Uri uri = getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);

                    try {
                        ParcelFileDescriptor pdf = getContentResolver().openFileDescriptor(uri, "w");

                        FileOutputStream fop = new FileOutputStream(pdf.getFileDescriptor());

                        InputStream inputStream = getContentResolver().openInputStream(videoPath);
                        byte[] buf = new byte[8192];
                        int len;
                        // Copies in 8 KB chunks; the loop ends when read returns -1 at end of
                        // stream.
                        while ((len = inputStream.read(buf)) > 0) {
                            fop.write(buf, 0, len);
                        }
                        fop.close();
                        inputStream.close();
                        pdf.close();

                        // Clearing first means the update below changes only IS_PENDING, which
                        // publishes the finished file.
                        values.clear();
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0);

                        getContentResolver().update(uri, values, null, null);


                        Glob.showtoast(this, getResources().getString(R.string.download_success));
                        // Asks the media scanner to index the saved file by its path on shared
                        // storage.
                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getResources().getString(R.string.app_name) + "/" +
                                "WDownload" + "/" + videoFileName))));

                    } catch (Exception e) {
                        // Any failure in opening, copying or updating shows the same toast.
                        Glob.showtoast(this, getResources().getString(R.string.status_not_toast));
                        e.printStackTrace();
                    }
                } else {
                    // Images on API 30 and up are handed to CopyStatusTask with the source Uri and
                    // target name, which handles the copy itself.
                    CopyStatusTask copyStatusTask = new CopyStatusTask(this, this, Uri.parse(imageSourcePath1), videoName);
                    copyStatusTask.execute("");
                }

            } else {
                // Counts as success only when the copy reports true and the target file then
                // exists.
                if (g_AppUtils.copyFileToOther(imageSourcePath.getAbsolutePath(), imageDestinationPath.getAbsolutePath())) {
                    if (imageDestinationPath.exists()) {
                        Glob.showtoast(this, getResources().getString(R.string.toast_save_succes));

                        Glob.save_status = true;
                        g_AppUtils.refreshMediaStore(this, imageDestinationPath);
                        try {
                            // Rebuilds the fragment's shared static list from the WDownload
                            // folder, so it shows every saved file, including the new one.
                            WhatsAppFragment.mediaList.clear();
                            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                Glob.showtoast(this, "Error! No SDCARD Found!");
                            } else {
                                // This path matches the save path above, so the list is read
                                // from <storage>/Downloads/<app_name>/WDownload/.
                                File destFromStorage = new File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name) + "/" + "WDownload" + "/");


                                // Each file becomes a WhatsappModel of its path, its name and
                                // true, in the order listFiles returns them.
                                if (destFromStorage.isDirectory()) {
                                    File[] listFile = destFromStorage.listFiles();
                                    for (int i = 0; i < listFile.length; i++) {

                                        String whatsShareMediaFile1 = listFile[i].getAbsolutePath();

                                        WhatsAppFragment.mediaList.add(new WhatsappModel(listFile[i].getAbsolutePath(), listFile[i].getName(), true));
                                    }
                                }
                                // The adapter is refreshed only when the fragment has created one.
                                if (WhatsAppFragment.adapter != null) {
                                    WhatsAppFragment.adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

    }


    /**
     * Re-applies the saved theme each time the screen returns to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Glob.applySavedTheme(this, Glob.savedTheme);

    }

    @Override
    public final void onBackPressed() {
        // Logs a back event before the normal back handling.
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "wpshowimg_act_onBack");
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed, so it also logs the back event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * A progress dialog still showing is closed when the screen leaves the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Static helper with the same null and showing checks as onPause, for callers that hold only a
     * reference to the activity.
     */
    public static void dismissProgressDialog(WhatsappShowImageActivity showImageActivity) {
        if (showImageActivity.progressDialog != null && showImageActivity.progressDialog.isShowing()) {
            showImageActivity.progressDialog.dismiss();
        }
    }
}
