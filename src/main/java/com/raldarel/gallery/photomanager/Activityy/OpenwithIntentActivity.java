/*
 * Shows an image handed to the app by another app, either as a JPEG in an ACTION_SEND stream extra
 * or as the intent's data URI. The image is shown only when storage access is held: the URI is
 * resolved to a file path, Glide loads that file into the PhotoView, and the file name goes into
 * the title text. The toolbar and bottom-bar views then get OpenWithClickListener instances. When
 * access is missing, requestStoragePermission asks with request code 1011,
 * onRequestPermissionsResult falls back to one of two dialogs, and onResume re-checks access to
 * reload the image and dismiss the settings dialog. The static AppOpenManagerAds.check_ShowingAd
 * flag is set throughout these flows, and onResume and onBackPressed reset it.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.raldarel.gallery.photomanager.ActivityFavouriteBinding;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.DelayedAction;
import com.raldarel.gallery.photomanager.ImageRequestManager;
import com.raldarel.gallery.photomanager.MenuActionHandler;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.OpenWithClickListener;
import com.raldarel.gallery.photomanager.PermissionChecker;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ScaleGestureListener;
import com.raldarel.gallery.photomanager.ViewFinder;
import com.raldarel.gallery.photomanager.WindowUtils2;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.Google_inter_ads;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.RealPath_Util;

import java.io.File;
import java.io.FileInputStream;
import java.util.Random;

/**
 * Holds the resolved file, both permission dialogs and the binding as public fields, so outside
 * helpers built with this activity can reach them.
 */
public class OpenwithIntentActivity extends BaseActivity {

    /**
     * Both stay null until their show method first runs, so every caller checks for null before
     * calling isShowing or dismiss.
     */
    public Dialog allowPermissionDialog,settingPermissionDialog;
    /**
     * Set from the real path resolved from the incoming URI, both in onCreate and loadImage and
     * again in onResume when the image is reloaded.
     */
    public File currentFile;
    /**
     * Created in onCreate. onTouchEvent uses it without a null check, so it must be built before
     * any touch reaches the activity.
     */
    public ScaleGestureDetector GestureDetector;
    public float zoomScale = 1.0f;
    public ActivityFavouriteBinding binding;
    /**
     * Used both as the index of the first grant result and as the empty-array length in
     * onRequestPermissionsResult.
     */
    public static final int DEFAULT_ZERO = 0;
    public boolean enabledFlag = true;
    /**
     * When true, the next onResume reloads the image from the intent data, then clears the flag.
     */
    public boolean needsReload = false;

    /**
     * Both branches use request code 1011, which onRequestPermissionsResult matches. The rationale
     * results are read but do not change which permissions are requested.
     */
    public final void requestStoragePermission() {
        AppOpenManagerAds.check_ShowingAd = true;
        // API 30 and up asks for MANAGE_EXTERNAL_STORAGE alone, matching how hasStoragePermission
        // checks access on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ColorUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);

            ColorUtils.requestPermissions(this, new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE}, 1011);
        } else {
            if (ColorUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ColorUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // WRITE comes first and READ second, and onRequestPermissionsResult reads
            // grantResults[0] and grantResults[1] in that order.
            ColorUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1011);
        }
    }

    /**
     * On API 30+ only all-files access counts, so READ/WRITE grants alone return false there.
     * Below API 30, both READ and WRITE must be granted; one alone returns false.
     */
    public final boolean hasStoragePermission() {
        // Android 11+ (API 30)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Check if MANAGE_EXTERNAL_STORAGE is granted
            return Environment.isExternalStorageManager();
        }
        // For API levels below 30, check READ and WRITE permissions
        boolean readPermissionGranted = ColorUtils.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean writePermissionGranted = ColorUtils.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return readPermissionGranted && writePermissionGranted;
    }

    /**
     * Builds a new Dialog on every call and replaces the stored reference, so callers that must
     * avoid stacking dialogs check isShowing first.
     */
    public final void showAllowPermissionDialog() {
        allowPermissionDialog = new Dialog(this);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT,allowPermissionDialog.getWindow());

        WindowUtils2.setWindowBackground(Color.TRANSPARENT,allowPermissionDialog.getWindow());
        allowPermissionDialog.setContentView(R.layout.dialog_allow_permission);
        // Back presses and outside touches cannot dismiss it, so the dialog stays until code
        // dismisses it.
        allowPermissionDialog.setCancelable(false);
        allowPermissionDialog.setCanceledOnTouchOutside(false);
        allowPermissionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        allowPermissionDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        allowPermissionDialog.show();
        // Set after show so the flag stays true while the dialog is on screen; onResume keeps it
        // true as long as this dialog is showing.
        AppOpenManagerAds.check_ShowingAd = true;

        TextView btnAllow = allowPermissionDialog.findViewById(R.id.permi_ok1);

        // The allow button is the layout's permi_ok1 view and gets an OpenWithClickListener built
        // with this activity and the value 1.
        btnAllow.setOnClickListener(new OpenWithClickListener(this, 1));

    }

    /**
     * Same pattern as showAllowPermissionDialog, with a settings layout that has two controls:
     * permi_ok1 and btnCancel.
     */
    public final void showSettingPermissionDialog() {
        settingPermissionDialog = new Dialog(this);
        settingPermissionDialog.setContentView(R.layout.dialog_setting_permission);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT,settingPermissionDialog.getWindow());
        settingPermissionDialog.setCancelable(false);
        settingPermissionDialog.getWindow().setGravity(Gravity.BOTTOM);
        settingPermissionDialog.setCanceledOnTouchOutside(false);
        settingPermissionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        settingPermissionDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        settingPermissionDialog.show();
        // onResume also keeps the flag true while this dialog is showing, and dismisses the dialog
        // once access becomes available.
        AppOpenManagerAds.check_ShowingAd = true;

        TextView btnSettings = settingPermissionDialog.findViewById(R.id.permi_ok1);
        ImageView btnCancel = settingPermissionDialog.findViewById(R.id.btnCancel);

        // The cancel and settings controls get listeners built with the values 2 and 3.
        btnCancel.setOnClickListener(new OpenWithClickListener(this, 2));

        btnSettings.setOnClickListener(new OpenWithClickListener(this, 3));
    }

    /**
     * Handles only request code 1011; other codes fall through to the superclass alone. An empty
     * grantResults array returns at once with no dialog.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1011) {
            if (grantResults.length == DEFAULT_ZERO) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30+ only the first entry is read, since requestStoragePermission asked
                // for a single permission there. A grant schedules DelayedAction(this, 0) 200 ms
                // later.
                if (grantResults.length > DEFAULT_ZERO && grantResults[DEFAULT_ZERO] == PackageManager.PERMISSION_GRANTED) {
                    new Handler().postDelayed(new DelayedAction(this, 0), 200L);
                } else {
                    // On refusal, missing all-files access leads to the settings dialog. Otherwise
                    // the allow dialog is shown.
                    boolean hasAllFilesAccess = PermissionChecker.hasAllFilesAccess(this);
                    AppOpenManagerAds.check_ShowingAd = true;
                    if (!hasAllFilesAccess) {
                        // Skips building a second settings dialog while one is visible, because
                        // showSettingPermissionDialog would replace the stored reference to it.
                        if (settingPermissionDialog != null) {
                            if (!settingPermissionDialog.isShowing()) {
                                showSettingPermissionDialog();
                            }
                        } else {
                            showSettingPermissionDialog();
                        }
                    } else {
                        showAllowPermissionDialog();
                    }
                }
            } else {
                // Both WRITE (index 0) and READ (index 1) must be granted. The length check only
                // covers index 0, so this relies on both permissions having been requested
                // together.
                boolean permissionsGranted = grantResults.length > DEFAULT_ZERO && grantResults[DEFAULT_ZERO] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (permissionsGranted) {
                    new Handler().postDelayed(new DelayedAction(this, 1), 200L);
                } else {
                    // If any one of the three PermissionChecker checks returns true, the allow
                    // dialog is shown. Only when all three are false is the settings dialog used,
                    // with the same guard against a second copy.
                    boolean hasReadPermission = PermissionChecker.hasReadStoragePermission(this);
                    boolean hasWritePermission = PermissionChecker.hasWriteStoragePermission(this);
                    boolean hasMediaPermission = PermissionChecker.hasMediaPermission(this);
                    AppOpenManagerAds.check_ShowingAd = true;
                    if (hasReadPermission || hasWritePermission || hasMediaPermission) {
                        showAllowPermissionDialog();
                    } else {
                        if (settingPermissionDialog != null) {
                            if (!settingPermissionDialog.isShowing()) {
                                showSettingPermissionDialog();
                            }
                        } else {
                            showSettingPermissionDialog();
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the back event, clears the ad flag, then either shows an interstitial and goes back
     * normally, or just finishes.
     */
    @Override
    public final void onBackPressed() {
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Explore_act_onBack");

        AppOpenManagerAds.check_ShowingAd = false;

        // Glob.openwith_random must parse to a positive integer; zero or a negative value makes
        // nextInt throw, and non-numeric text makes parseInt throw. For example, "3" gives 0, 1 or
        // 2, so the interstitial branch runs about one press in three.
        int random = new Random().nextInt(Integer.parseInt(Glob.openwith_random));

        if(random == 0) {
            Google_inter_ads.googleinter_show(this,
                    "expolerintent_Act");
            super.onBackPressed();
        }else {
            // Finishes directly without calling super.onBackPressed or showing the ad.
            finish();
        }
    }

    /**
     * Applies the saved theme and language before inflating the layout, so the views are created
     * with them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glob.applySavedThemeShow(this);
        Glob.update_lang(this);
        AppOpenManagerAds.check_ShowingAd = true;
        View inflate;
        int i = R.layout.activity_explore_intent;
        inflate = getLayoutInflater().inflate(i, null, false);
        // i2 always holds the ID being looked up. If any lookup returns null, control drops out of
        // the nested ifs to the throw at the end, which names that ID. For example, a missing
        // llEdit leaves i2 equal to R.id.llEdit.
        int i2 = R.id.img_back_main;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.img_back_main, inflate);
        if (imageView != null) {
            i2 = R.id.img_share;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.img_share, inflate);
            if (imageView2 != null) {
                i2 = R.id.ivImage;
                PhotoView photoView = (PhotoView) ViewFinder.findChildViewById(R.id.ivImage, inflate);
                if (photoView != null) {
                    i2 = R.id.llDelete;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.llDelete, inflate);
                    if (linearLayout != null) {
                        i2 = R.id.llEdit;
                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(R.id.llEdit, inflate);
                        if (linearLayout2 != null) {
                            i2 = R.id.llOperation;
                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(R.id.llOperation, inflate);
                            if (linearLayout3 != null) {
                                i2 = R.id.llPrint;
                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(R.id.llPrint, inflate);
                                if (linearLayout4 != null) {
                                    i2 = R.id.main_bg;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.main_bg, inflate);
                                    if (relativeLayout != null) {
                                        i2 = R.id.rel_toolbar;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(R.id.rel_toolbar, inflate);
                                        if (relativeLayout2 != null) {
                                            i2 = R.id.txt_file_name;
                                            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.txt_file_name, inflate);
                                            if (textView != null) {
                                                // The binding is only created once all ten child
                                                // views were found, and its root becomes the content
                                                // view.
                                                setContentView((binding = new ActivityFavouriteBinding((RelativeLayout) inflate, imageView, imageView2, photoView, linearLayout, linearLayout2, linearLayout3, linearLayout4, relativeLayout, relativeLayout2, textView, 2)).getRoot());

                                                getWindow().getDecorView().setSystemUiVisibility(~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                                getWindow().setStatusBarColor(ColorUtils.getColor(this, R.color.toolbarTransparent));
                                                getWindow().setNavigationBarColor(ColorUtils.getColor(this, R.color.toolbarTransparent));

                                                // The P+ branch sets the cutout mode and immersive,
                                                // fullscreen and hidden-navigation flags. The call
                                                // after this block then sets the layout-stable and
                                                // fullscreen-layout flags.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                    WindowUtils2.applyCutoutMode(getWindow().getAttributes());
                                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                                                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                                                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                                }

                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


                                                // The remote config request is made only when
                                                // Glob.isConnected reports a connection.
                                                if(Glob.isConnected(this)) {
                                                    RemoteConfigManager.RemoteConfigManager(this);
                                                }


                                                // An empty VmPolicy turns off every VM-level
                                                // StrictMode check, including the file URI exposure
                                                // check that Android applies from API 24.
                                                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());


                                                ((ImageView) binding.identifier).setOnClickListener(new OpenWithClickListener(this, 4));

                                                // Only ACTION_SEND with the exact type "image/jpeg"
                                                // and a non-null EXTRA_STREAM goes to loadImage. Any
                                                // other type, such as "image/png", is skipped here,
                                                // and exceptions from loading are swallowed.
                                                Intent intent = getIntent();
                                                String action = intent.getAction();
                                                String type = intent.getType();
                                                intent.getData();

                                                if (Intent.ACTION_SEND.equals(action) && type != null) {
                                                    if ("image/jpeg".equals(type)) {
                                                        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                                                        if (imageUri != null) {
                                                            // Use the URI to display or process the image
                                                            try {
                                                                loadImage(imageUri);
                                                            } catch (Exception e) {
                                                            }
                                                        }
                                                    }
                                                }

                                                ((PhotoView) binding.endedAt).setOnPhotoTapListener(new MenuActionHandler(this, DEFAULT_ZERO));

                                                // The pinch detector feeds ScaleGestureListener.
                                                // onTouchEvent forwards touches to it only when the
                                                // PhotoView does not consume them first.
                                                ScaleGestureListener scaleGestureListener = new ScaleGestureListener(this);
                                                GestureDetector = new ScaleGestureDetector(this, scaleGestureListener);

                                                // This second path handles an image passed as the
                                                // intent's data URI. It runs independently of the
                                                // ACTION_SEND path above, so both can run for one
                                                // intent.
                                                Uri FileUri = getIntent().getData();

                                                try {
                                                    // Without storage access nothing is loaded here and
                                                    // the permission request starts instead; the image
                                                    // is shown later through the permission flow or
                                                    // onResume.
                                                    if (hasStoragePermission()) {
                                                        if (FileUri != null) {
                                                            // getRealPathFromURI runs twice, once for
                                                            // currentFile and once for Glide. A null path makes
                                                            // new File throw, which the surrounding catch
                                                            // swallows, leaving the image unset.
                                                            currentFile = new File(RealPath_Util.getRealPathFromURI(this, FileUri));

                                                            String imagePath = RealPath_Util.getRealPathFromURI(this, FileUri);

                                                            ImageRequestManager requestManager = com.bumptech.glide.Glide.with(getApplicationContext());

                                                            File imagePathFile = new File(imagePath);

                                                            requestManager
                                                                    .load(imagePathFile)
                                                                    .into((PhotoView) binding.endedAt);

                                                            ((TextView) binding.generatorType).setText(currentFile.getName());

                                                            // Share button (binding.startedAt)
                                                            ((ImageView) binding.startedAt).setOnClickListener(new OpenWithClickListener(this, 5));

                                                            // Operation button (binding.os)
                                                            ((LinearLayout) binding.os).setOnClickListener(new OpenWithClickListener(this, 6));

                                                            // Delete button (binding.crashed)
                                                            ((LinearLayout) binding.crashed).setOnClickListener(new OpenWithClickListener(this, 7));

                                                            // Edit button (binding.app)
                                                            ((LinearLayout) binding.app).setOnClickListener(new OpenWithClickListener(this, 8));
                                                        }
                                                    } else {
                                                        // The listeners are wired only when the image
                                                        // loaded. Without storage access, none of the four
                                                        // buttons get a click handler on this path.
                                                        AppOpenManagerAds.check_ShowingAd = true;
                                                        requestStoragePermission();
                                                    }
                                                } catch (Exception e) {
                                                }

                                                // Logged only when all views were found; the
                                                // missing-view path throws before reaching this.
                                                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Explore_act_onCreat");
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. getResourceName turns the ID left in i2
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Mirrors the data-URI branch of onCreate for a stream URI: it resolves the path, loads the
     * file with Glide and sets the name. The four listeners get the values 9, 10, 11 and
     * DEFAULT_ZERO instead of 5 to 8.
     */
    public final void loadImage(Uri imageUri) {
        if (hasStoragePermission()) {
            // A path that cannot be resolved throws out of this method, and onCreate's caller
            // catches and ignores it.
            currentFile = new File(RealPath_Util.getRealPathFromURI(this, imageUri));

            String imagePath = RealPath_Util.getRealPathFromURI(this, imageUri);

            ImageRequestManager requestManager = com.bumptech.glide.Glide.with(getApplicationContext());

            File imagePathFile = new File(imagePath);

            requestManager
                    .load(imagePathFile)
                    .into((PhotoView) binding.endedAt);

            ((TextView) binding.generatorType).setText(currentFile.getName());

            // Share button (binding.startedAt)
            ((ImageView) binding.startedAt).setOnClickListener(new OpenWithClickListener(this, 9));

            // Operation button (binding.os)
            ((LinearLayout) binding.os).setOnClickListener(new OpenWithClickListener(this, 10));

            // Delete button (binding.crashed)
            ((LinearLayout) binding.crashed).setOnClickListener(new OpenWithClickListener(this, 11));

            // Edit button (binding.app)
            ((LinearLayout) binding.app).setOnClickListener(new OpenWithClickListener(this, DEFAULT_ZERO));
        } else {
            // Without storage access nothing is loaded or wired; only the permission request is
            // made.
            AppOpenManagerAds.check_ShowingAd = true;
            requestStoragePermission();
        }
    }

    /**
     * Returns null when the file cannot be opened or decoded, because the exception is caught and
     * logged. Callers must check for null.
     */
    public final Bitmap decodeBitmap(String filePath) {
        Bitmap bitmap = null;
        try {
            File file = new File(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 uses 4 bytes per pixel, so a 4000 x 3000 photo decodes to about 48 MB with
            // no downsampling.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888; // High quality

            FileInputStream fileInputStream = new FileInputStream(file);

            // Decode the image from input stream with options
            bitmap = BitmapFactory.decodeStream(fileInputStream, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Only request code 1001 is handled here. Any other result goes to the superclass alone.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With access granted, DelayedAction(this, 2) runs after 200 ms; otherwise storage access
        // is requested again.
        if (requestCode == 1001) {
            if (hasStoragePermission()) {
                new Handler().postDelayed(new DelayedAction(this, 2), 200L);
            } else {
                requestStoragePermission();
            }
            // Posted whether or not access was granted, and 100 ms after the 200 ms action above,
            // so it runs second.
            new Handler().postDelayed(new DelayedAction(this, 3), 300L);
        }
    }

    /**
     * Logs the resume, handles a pending reload, then recomputes the ad flag and closes the
     * settings dialog if access now exists.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Explore_act_onResume");

        // The flag is cleared before the reload, so each time it is raised the image reloads only
        // once. Here setImageURI loads the URI directly instead of going through Glide.
        if (needsReload) {
            needsReload = false;
            if (hasStoragePermission()) {
                Intent intent = getIntent();
                Uri data = intent.getData();
                if (data != null) {
                    try {
                        currentFile = new File(RealPath_Util.getRealPathFromURI(this, data));
                        ((PhotoView) binding.endedAt).setImageURI(data);
                    } catch (Exception e) {
                    }
                }
            } else {
                requestStoragePermission();
            }
        }


        // The flag stays true while either dialog is visible or storage access is missing. It
        // becomes false only when no dialog is showing and access is held.
        if (settingPermissionDialog != null && settingPermissionDialog.isShowing()) {
            AppOpenManagerAds.check_ShowingAd = true;
        }else {
            if (allowPermissionDialog != null && allowPermissionDialog.isShowing()) {
                AppOpenManagerAds.check_ShowingAd = true;
            }else{
                if (hasStoragePermission()) {
                    AppOpenManagerAds.check_ShowingAd = false;
                }else {
                    AppOpenManagerAds.check_ShowingAd = true;
                }
            }
        }

        // Covers returning from the system settings screen with access now granted while the
        // settings dialog is still up: the image is reloaded from the intent data and the dialog
        // is closed.
        if (hasStoragePermission()) {
            if (settingPermissionDialog != null && settingPermissionDialog.isShowing()) {
                Intent intent = getIntent();
                Uri data = intent.getData();
                if (data != null) {
                    try {
                        currentFile = new File(RealPath_Util.getRealPathFromURI(this, data));
                        ((PhotoView) binding.endedAt).setImageURI(data);
                    } catch (Exception e) {
                    }
                }
                // Dismissed even when the intent has no data or the reload throws, so the dialog
                // does not stay open once access exists.
                settingPermissionDialog.dismiss();
            }
        }
    }

    /**
     * Gets only the touches that no child view consumed. Each one is passed to the scale detector
     * built in onCreate.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Pass the event to the ScaleGestureDetector
        GestureDetector.onTouchEvent(event);
        // Returning true marks every touch that reaches the activity as handled.
        return true;
    }
}
