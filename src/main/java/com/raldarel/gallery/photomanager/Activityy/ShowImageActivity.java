/*
 * Shows a full-screen, swipeable pager over one of several shared media lists and lets the user
 * mark favourites, crop, delete, hide and open a popup menu of further actions for the current
 * item. The list and the view holder sit in static fields, so the pager adapter, the numbered
 * listener objects and this activity all read the same list and views. onCreate must run first,
 * because it sets the holder, the list, the adapter and the database helper that later methods
 * use. Deleting on Android 11 and later goes through three steps: onClick finds the item's
 * MediaStore row, requestMediaDelete asks the system for the user's consent, and onActivityResult
 * removes the item and refreshes the pager. Older versions show an in-app confirmation dialog
 * instead. Any position shown to the user is read from the pager at the moment it is needed, not
 * kept from an earlier step.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.AlbumFragment;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.DialogClickListener6;
import com.raldarel.gallery.photomanager.DismissListener3;
import com.raldarel.gallery.photomanager.ForgotPasswordViews;
import com.raldarel.gallery.photomanager.GalleryPageHolder;
import com.raldarel.gallery.photomanager.GalleryPageHolder2;
import com.raldarel.gallery.photomanager.ImageMenuClickListener;
import com.raldarel.gallery.photomanager.ImageMenuClickListener2;
import com.raldarel.gallery.photomanager.MediaRequests;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.PageChangeListener;
import com.raldarel.gallery.photomanager.PhotoSlidePagerAdapter;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ActivityTask;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.TimeLineFragment;
import com.raldarel.gallery.photomanager.WindowUtils2;
import com.raldarel.gallery.photomanager.ViewFinder;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.Google_inter_ads;
import com.raldarel.gallery.photomanager.crop.CropActivity;
import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_Global;
import com.raldarel.gallery.photomanager.utilsClasses.g_ReaderViewPagerTransformer;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ShowImageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built in onCreate over mediaList. It is refreshed after a delete in onActivityResult and on
     * every resume, so it shows changes made to the shared list.
     */
    public PhotoSlidePagerAdapter pagerAdapter;

    /**
     * Points at the very list object held in g_Constants or g_Global, not a copy. Removing an item
     * here therefore removes it from that shared list too. If image_type matches none of the four
     * known values, the field keeps whatever it held before.
     */
    public static ArrayList<superCustomMedia> mediaList;
    /**
     * Replaced in onCreate each time the screen is built. Other methods reach the pager, title and
     * toolbar views only through this holder.
     */
    public static GalleryPageHolder binding;

    /**
     * Set to this in onCreate. Dialogs, toasts and the crop intent use it as their context.
     */
    public ShowImageActivity context;
    public InputMethodManager inputMethodManager;

    public int counter;
    /**
     * When true, onBackPressed sets Glob.camera_click before leaving.
     */
    public boolean fromCamera = false;
    /**
     * Set in onCreate to the file of the item the screen opens on, and only when the list is not
     * empty.
     */
    public File currentFile;
    /**
     * Set to the current item's file when the video icon is tapped, just before the player starts.
     */
    public File videoFile;
    public final String emptyText = "";
    public float rotationDegrees = 0.0F;
    /**
     * The English locale keeps month names and the AM/PM marker in English whatever the device
     * language is. The hh pattern gives a 12-hour clock, so it needs the a marker to tell morning
     * from afternoon.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a", Locale.ENGLISH);

    /**
     * imageType picks the source list in onCreate from one of "moment", "album", "recent" and
     * "fav".
     */
    public String imageType, bucketId;
    /**
     * dbHelper answers and removes favourite entries by media ID. favoriteDbHelper is closed after
     * each confirmed delete.
     */
    public g_DBHelper dbHelper, favoriteDbHelper;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Loaded from the "video_back" preferences in onCreate. onBackPressed saves true on the first
     * back press, so every later back press shows the rate dialog instead of an interstitial.
     */
    public boolean firstTimeInter = false;
    public Bitmap currentBitmap = null;
    public PopupWindow popupWindow;
    public WallpaperManager wallpaperManager;

    /**
     * Only dismissProgress reads this field. It stays null until some other code assigns a dialog.
     */
    public ProgressDialog progressDialog;

    /**
     * Static, so it can be called with any instance. It does nothing when the dialog is null or
     * already hidden, so calling it twice is harmless.
     */
    public static void dismissProgress(ShowImageActivity activity) {
        Dialog dialog = activity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Treats time as epoch milliseconds and formats it as day-month-year with a 24-hour clock, so
     * 3 PM appears as 15. The format uses the device locale. The activity argument is not read,
     * and null is returned if formatting throws.
     */
    public static String formatDate(ShowImageActivity activity, long time) {
        String formatted;
        try {
            Date date = new Date(time);
            formatted = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            formatted = null;
        }
        return formatted;
    }


    /**
     * Replaced with a fresh list on each delete tap, so the system request only ever holds the URI
     * of the item currently shown.
     */
    public ArrayList uriList = new ArrayList();
    /**
     * The row ID found by the delete query is appended to one of these base URIs to build the
     * item's own content URI.
     */
    public final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public final Uri videosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass still receives every result, including ones this method does not handle.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a delete that the user confirmed through the system dialog from requestMediaDelete
        // reaches this branch.
        if (resultCode == Activity.RESULT_OK && requestCode == Glob.REQUEST_CODE_DELETE) {
            try {
                // The current pager page is re-read instead of trusting currentPosition, because
                // the user may have swiped since the delete was requested.
                int slidePosition = ((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem();
                this.currentPosition = slidePosition;
                // The favourite row is removed by media ID before the item leaves the list, since
                // the ID has to be read from the item. An exception here skips the removal, but
                // the refresh below still runs.
                this.dbHelper.removeFromFavorite(ShowImageActivity.mediaList.get(slidePosition).getMediaId());
                ShowImageActivity.mediaList.remove(this.currentPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without this refresh the pager would go on showing the removed page.
            this.pagerAdapter.notifyDataSetChanged();
            this.favoriteDbHelper.close();
            // When the last item is gone, the moment and album adapters are told to refresh, both
            // shared lists are cleared and the screen closes. Errors from fragments that are not
            // set up are ignored.
            if (ShowImageActivity.mediaList.size() == 0) {
                try {
                    TimeLineFragment.momentAdapter.notifyDataSetChanged();
                    AlbumFragment.albumAdapter.notifyDataSetChanged();
                    g_Constants.MOMENT_LIST.clear();
                    g_Constants.CUSTOM_MEDIA_ARRAY_LIST.clear();
                } catch (Exception e) {
                }
                finish();
            }
            try {
                // Pager index 2 in a list of 10 shows "3 of 10". This still runs after finish,
                // because finish does not return from the method.
                ShowImageActivity.binding.titleText.setText((((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem() + 1) + " of " + ShowImageActivity.mediaList.size());
            } catch (Exception ignored) {
            }
            Glob.showtoast(this.context, getResources().getString(R.string.toast_add_bin));
            // Sets the same flag that onBackPressed sets for camera launches.
            Glob.camera_click = true;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glob.update_lang(this);


        // The layout is inflated without a parent. The root is cast to RelativeLayout before it is
        // set as the content view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_show_image, null, false);
        // missingId always holds the ID of the lookup in progress. If any lookup returns null, the
        // nesting falls through to the throw at the end, which names that view.
        int missingId = R.id.fab_camera1;
        ImageView fabCamera = (ImageView) ViewFinder.findChildViewById(R.id.fab_camera1, inflate);
        if (fabCamera != null) {
            missingId = R.id.img_back;
            ImageView imgBack = (ImageView) ViewFinder.findChildViewById(R.id.img_back, inflate);
            if (imgBack != null) {
                missingId = R.id.img_share;
                ImageView imgShare = (ImageView) ViewFinder.findChildViewById(R.id.img_share, inflate);
                if (imgShare != null) {
                    missingId = R.id.ivFav;
                    ImageView ivFav = (ImageView) ViewFinder.findChildViewById(R.id.ivFav, inflate);
                    if (ivFav != null) {
                        missingId = R.id.ivUnFav;
                        ImageView ivUnFav = (ImageView) ViewFinder.findChildViewById(R.id.ivUnFav, inflate);
                        if (ivUnFav != null) {
                            missingId = R.id.lin_edit;
                            LinearLayout linEdit = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_edit, inflate);
                            if (linEdit != null) {
                                missingId = R.id.lin_fav;
                                LinearLayout linFav = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_fav, inflate);
                                if (linFav != null) {
                                    missingId = R.id.lin_more;
                                    LinearLayout linMore = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_more, inflate);
                                    if (linMore != null) {
                                        missingId = R.id.lin_toolbar;
                                        LinearLayout linToolbar = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_toolbar, inflate);
                                        if (linToolbar != null) {
                                            missingId = R.id.lin_unfav;
                                            LinearLayout linUnfav = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_unfav, inflate);
                                            if (linUnfav != null) {
                                                missingId = R.id.llDelete;
                                                LinearLayout llDelete = (LinearLayout) ViewFinder.findChildViewById(R.id.llDelete, inflate);
                                                if (llDelete != null) {
                                                    missingId = R.id.llOperation;
                                                    LinearLayout llOperation = (LinearLayout) ViewFinder.findChildViewById(R.id.llOperation, inflate);
                                                    if (llOperation != null) {
                                                        missingId = R.id.llPrivate;
                                                        LinearLayout llPrivate = (LinearLayout) ViewFinder.findChildViewById(R.id.llPrivate, inflate);
                                                        if (llPrivate != null) {
                                                            missingId = R.id.main_bg;
                                                            RelativeLayout mainBg = (RelativeLayout) ViewFinder.findChildViewById(R.id.main_bg, inflate);
                                                            if (mainBg != null) {
                                                                missingId = R.id.tvTooltitle;
                                                                TextView tvTooltitle = (TextView) ViewFinder.findChildViewById(R.id.tvTooltitle, inflate);
                                                                if (tvTooltitle != null) {
                                                                    missingId = R.id.txt_fav;
                                                                    TextView txtFav = (TextView) ViewFinder.findChildViewById(R.id.txt_fav, inflate);
                                                                    if (txtFav != null) {
                                                                        missingId = R.id.txt_unfav;
                                                                        TextView txtUnfav = (TextView) ViewFinder.findChildViewById(R.id.txt_unfav, inflate);
                                                                        if (txtUnfav != null) {
                                                                            missingId = R.id.viewpager;
                                                                            superHackyViewPager viewpager = (superHackyViewPager) ViewFinder.findChildViewById(R.id.viewpager, inflate);
                                                                            if (viewpager != null) {
                                                                                // The holder is given every view found above. Later
                                                                                // code reaches those views through the holder's own
                                                                                // field names, such as titleText, pager and layoutA.
                                                                                binding = new GalleryPageHolder((RelativeLayout) inflate, fabCamera, imgBack, imgShare, linEdit, linFav, linMore, linToolbar, linUnfav, llDelete, llOperation, llPrivate, mainBg, tvTooltitle, txtFav, txtUnfav, viewpager);
                                                                                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                                                setContentView(relativeLayout);
                                                                                this.inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                                                                getWindow().getDecorView().setSystemUiVisibility(~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                                                                // Both system bars take the toolbarTransparent
                                                                                // colour, so the image shows through behind them.
                                                                                getWindow().setStatusBarColor(ColorUtils.getColor(this, R.color.toolbarTransparent));
                                                                                getWindow().setNavigationBarColor(ColorUtils.getColor(this, R.color.toolbarTransparent));
                                                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                                                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                                                                                    // The window attributes are passed to
                                                                                    // applyCutoutMode only on API 28 and later.
                                                                                    WindowUtils2.applyCutoutMode(attributes);
                                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                                                        // The call with HIDE_NAVIGATION alone just before is
                                                                                        // immediately overwritten.
                                                                                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                                                                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                                                                                    }
                                                                                }
                                                                                // Only the three layout flags. It runs on
                                                                                // every version and replaces the immersive flags set
                                                                                // above, so content stays laid out behind visible
                                                                                // system bars.
                                                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                                                                                // An interstitial ad is requested as soon as the
                                                                                // screen opens, tagged "Show_image_Act".
                                                                                Google_inter_ads.googleinter_show(this, "Show_image_Act");

                                                                                SharedPreferences settings = getSharedPreferences("video_back", MODE_PRIVATE);
                                                                                // The flag defaults to false when it has never been
                                                                                // stored, which means the first back press on a
                                                                                // fresh install takes the interstitial path.
                                                                                firstTimeInter = settings.getBoolean("first_time_inter", false);


                                                                                favoriteDbHelper = new g_DBHelper(context);
                                                                                // context must be set before dbHelper is built,
                                                                                // because the helper's constructor receives it.
                                                                                this.context = this;
                                                                                this.dbHelper = new g_DBHelper(this.context);
                                                                                // The intent must carry extras. Without a position
                                                                                // the pager opens on page 0.
                                                                                this.currentPosition = getIntent().getExtras().getInt(g_Constants.INT_position, 0);

                                                                                // The intent must carry image_type, because equals
                                                                                // is called on it directly.
                                                                                this.imageType = getIntent().getStringExtra("image_type");
                                                                                getIntent().getStringExtra("bucket_id");
                                                                                if (this.imageType.equals("moment")) {
                                                                                    ShowImageActivity.mediaList = g_Constants.MOMENT_LIST;
                                                                                } else if (this.imageType.equals("album")) {
                                                                                    ShowImageActivity.mediaList = g_Constants.PHOTO_LIST;
                                                                                } else if (this.imageType.equals("recent")) {
                                                                                    ShowImageActivity.mediaList = g_Constants.RECENT_IMAGES;
                                                                                } else if (this.imageType.equals("fav")) {
                                                                                    ShowImageActivity.mediaList = g_Global.FAVOURITE_LIST;
                                                                                }

                                                                                binding.titleText.setText(getResources().getString(R.string.str_images));


                                                                                // The same listener class is reused with a different
                                                                                // number for each view, and each instance gets this
                                                                                // activity.
                                                                                binding.imageView2.setOnClickListener(new ImageMenuClickListener2(this, 0));
                                                                                binding.imageView3.setOnClickListener(new ImageMenuClickListener2(this, 5));

                                                                                ((superHackyViewPager) binding.pager).setOnClickListener(this);
                                                                                ((LinearLayout) ShowImageActivity.binding.layoutH).setOnClickListener(this);
                                                                                ((LinearLayout) ShowImageActivity.binding.layoutF).setOnClickListener(this);
                                                                                // This view is found again through the activity,
                                                                                // even though the holder already has it. Its taps go
                                                                                // to onClick.
                                                                                ImageView fabCameraButton = (ImageView) findViewById(R.id.fab_camera1);
                                                                                fabCameraButton.setOnClickListener(this);

                                                                                // The adapter gets the same list reference, so
                                                                                // removals in onActivityResult show up after
                                                                                // notifyDataSetChanged.
                                                                                pagerAdapter = new PhotoSlidePagerAdapter(this, mediaList, this);
                                                                                ((superHackyViewPager) binding.pager).setAdapter(pagerAdapter);
                                                                                ((superHackyViewPager) binding.pager).setCurrentItem(currentPosition);
                                                                                ((superHackyViewPager) binding.pager).setPageTransformer(true, new g_ReaderViewPagerTransformer(g_ReaderViewPagerTransformer.TransformType.DEPTH));
                                                                                pagerAdapter.notifyDataSetChanged();

                                                                                ((superHackyViewPager) binding.pager).addOnPageChangeListener(new PageChangeListener(this, 2));

                                                                                // The toolbar state is set only when there is an
                                                                                // item. For an empty list these views keep their
                                                                                // layout defaults.
                                                                                if (mediaList.size() > 0) {
                                                                                    String mediaPath = mediaList.get(currentPosition).getMediaPath();
                                                                                    currentFile = new File(mediaPath);
                                                                                    // Exactly one of layoutE and layoutB is shown. A
                                                                                    // favourite item shows layoutB, any other item shows
                                                                                    // layoutE.
                                                                                    if (dbHelper.getFavoriteData(mediaList.get(currentPosition).getMediaId())) {

                                                                                        ((LinearLayout) ShowImageActivity.binding.layoutE).setVisibility(View.GONE);
                                                                                        ShowImageActivity.binding.layoutB.setVisibility(View.VISIBLE);
                                                                                    } else {
                                                                                        ((LinearLayout) ShowImageActivity.binding.layoutE).setVisibility(View.VISIBLE);
                                                                                        ShowImageActivity.binding.layoutB.setVisibility(View.GONE);
                                                                                    }
                                                                                    // The match is case-sensitive. A path ending in
                                                                                    // ".mp4" hides layoutA, but one ending in ".MP4"
                                                                                    // leaves it visible.
                                                                                    if (!mediaList.get(currentPosition).getMediaPath().endsWith(".mp4")) {
                                                                                        ShowImageActivity.binding.layoutA.setVisibility(View.VISIBLE);
                                                                                    } else {
                                                                                        ShowImageActivity.binding.layoutA.setVisibility(View.GONE);
                                                                                    }

                                                                                }

                                                                                ShowImageActivity.binding.layoutB.setOnClickListener(new ImageMenuClickListener2(this, 8));
                                                                                ((LinearLayout) ShowImageActivity.binding.layoutE).setOnClickListener(new ImageMenuClickListener2(this, 9));

                                                                                ShowImageActivity.binding.layoutA.setOnClickListener(new ImageMenuClickListener2(this, 10));
                                                                                ShowImageActivity.binding.layoutC.setOnClickListener(new ImageMenuClickListener2(this, 11));

                                                                                // Replaces the generic title set earlier. Starting
                                                                                // on index 4 of 12 items, it reads "5 of 12".
                                                                                binding.titleText.setText((((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem() + 1) + " of " + mediaList.size());


                                                                                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "showimg_act_onCreat");


                                                                                // Returning here skips the throw below, which is
                                                                                // reached only when a view lookup fails.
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the first ID that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    public boolean chromeVisible = true;

    @Override
    public final void onStart() {
        super.onStart();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The app-open ad flag copies Glob.feedback_value on every resume.
        if (Glob.feedback_value) {
            AppOpenManagerAds.check_ShowingAd = true;
        } else {
            AppOpenManagerAds.check_ShowingAd = false;
        }

        // mediaList is static and may still be null if no screen has set it yet.
        if (mediaList != null) {
            // A one-shot jump: another screen stores a position in Glob.store_pos and raises
            // data_slide, and the flag is cleared here so the jump happens only once.
            if (Glob.data_slide) {
                ((superHackyViewPager) binding.pager).setCurrentItem(Glob.store_pos);
                Glob.data_slide = false;
            }
            pagerAdapter.notifyDataSetChanged();
        }
    }


    public void showMenu(View view) {
        // The saved theme is applied before inflation, so the popup's views use it.
        Glob.applySavedTheme(this, Glob.savedTheme);

        View inflate = getLayoutInflater().inflate(R.layout.popup_menu_image_show, (ViewGroup) null, false);
        // Uses the same missing-view pattern as onCreate. The popup is built only when all nine
        // views are present.
        int missingId = R.id.rel_crop;
        RelativeLayout cropLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rel_crop, inflate);
        if (cropLayout != null) {
            missingId = R.id.rel_details;
            RelativeLayout detailsLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rel_details, inflate);
            if (detailsLayout != null) {
                missingId = R.id.rel_move;
                View moveView = ViewFinder.findChildViewById(R.id.rel_move, inflate);
                if (moveView != null) {
                    missingId = R.id.rel_rename;
                    View renameView = ViewFinder.findChildViewById(R.id.rel_rename, inflate);
                    if (renameView != null) {
                        missingId = R.id.rel_rotate;
                        View rotateView = ViewFinder.findChildViewById(R.id.rel_rotate, inflate);
                        if (rotateView != null) {
                            missingId = R.id.rel_set_as;
                            View setAsView = ViewFinder.findChildViewById(R.id.rel_set_as, inflate);
                            if (setAsView != null) {
                                missingId = R.id.rel_slideshow;
                                RelativeLayout slideshowLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rel_slideshow, inflate);
                                if (slideshowLayout != null) {
                                    missingId = R.id.relcopy;
                                    View copyView = ViewFinder.findChildViewById(R.id.relcopy, inflate);
                                    if (copyView != null) {
                                        missingId = R.id.txt_bookmark;
                                        TextView bookmarkText = (TextView) ViewFinder.findChildViewById(R.id.txt_bookmark, inflate);
                                        if (bookmarkText != null) {
                                            final ForgotPasswordViews binding = new ForgotPasswordViews((RelativeLayout) inflate, cropLayout, detailsLayout, moveView, renameView, rotateView, setAsView, slideshowLayout, copyView, bookmarkText, 7);


                                            // The last argument makes the popup focusable, so
                                            // touches outside it and the back key can dismiss it.
                                            final PopupWindow popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            popupWindow.setFocusable(true);
                                            // Measuring with UNSPECIFIED in both directions gives
                                            // the menu's natural height, which becomes the popup
                                            // height instead of WRAP_CONTENT.
                                            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                            binding.getRoot().measure(makeMeasureSpec, makeMeasureSpec);
                                            popupWindow.setHeight(binding.getRoot().getMeasuredHeight());
                                            popupWindow.setElevation(10.0f);
                                            // The touch listener receives the popup, so touches on
                                            // the menu's root can act on it.
                                            binding.getRoot().setOnTouchListener(new GalleryPageHolder2(this, popupWindow));
                                            // The popup opens as a drop-down anchored below the
                                            // view that was tapped.
                                            popupWindow.showAsDropDown(view);
                                            // Items of media type 3 lose rotate, crop and set-as.
                                            // Every other type shows all three.
                                            if (mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaType() == 3) {
                                                rotateView.setVisibility(View.GONE);
                                                cropLayout.setVisibility(View.GONE);
                                                setAsView.setVisibility(View.GONE);
                                            } else {
                                                rotateView.setVisibility(View.VISIBLE);
                                                cropLayout.setVisibility(View.VISIBLE);
                                                setAsView.setVisibility(View.VISIBLE);
                                            }


                                            // Every menu entry gets the same listener class with
                                            // the popup and its own number, so the popup can be
                                            // closed when the action runs.
                                            copyView.setOnClickListener(new ImageMenuClickListener(this, popupWindow, 7));
                                            moveView.setOnClickListener(new ImageMenuClickListener(this, popupWindow, 0));
                                            detailsLayout.setOnClickListener(new ImageMenuClickListener(this, popupWindow, 1));
                                            cropLayout.setOnClickListener(new ImageMenuClickListener(this, popupWindow, 2));
                                            renameView.setOnClickListener(new ImageMenuClickListener(this, popupWindow, 3));
                                            setAsView.setOnClickListener(new ImageMenuClickListener(this, popupWindow, 4));
                                            slideshowLayout.setOnClickListener(new ImageMenuClickListener(this, popupWindow, 5));
                                            rotateView.setOnClickListener(new ImageMenuClickListener(this, popupWindow, 6));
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }


    @Override
    public void onClick(View view) {
        // Each branch reads the current item from the pager at tap time. currentPosition is not
        // used here.
        int id = view.getId();
        if (id == R.id.ivVideo) {
            // Media type 1 never opens the player. Every other type starts
            // SingleVideoPlayerNewActivity with the full path and the bare file name.
            if (mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaType() == 1) {
                return;
            }
            int currentItem = ((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem();
            int size = mediaList.size();
            File file = new File(mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaPath());
            this.videoFile = file;
            Intent intent = new Intent(this, SingleVideoPlayerNewActivity.class);
            intent.putExtra("video_path", mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaPath());
            intent.putExtra("video_name", file.getName());
            startActivity(intent);
            return;
        } else if (id == R.id.image) {
            Resources resources = getResources();
            int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (identifier > 0) {
                boolean showNavBar = resources.getBoolean(identifier);
            }
            Resources resources2 = getResources();
            int identifier2 = resources2.getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier2 > 0) {
                resources2.getDimensionPixelSize(identifier2);
            }
            // Only a tap while chromeVisible is false does anything here. It posts ActivityTask 21
            // to the UI thread.
            if (this.chromeVisible) {
            } else {
                runOnUiThread(new ActivityTask(this, 21));
                return;
            }
        } else if (id == R.id.llDelete) {

            // The bounce animation plays even when the list is empty and the screen is about to
            // close.
            findViewById(R.id.llDelete).startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce));


            // An empty list has nothing to delete, so the screen just closes.
            if (mediaList.size() != 0) {

                // On Android 11 and later the app asks the system to delete the item. Older
                // versions confirm in the app's own dialog below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    this.uriList = new ArrayList();

                    String filePath = mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaPath();
                    // Image paths, in any letter case, are looked up in the images table. Every
                    // other path is looked up as a video.
                    if (Glob.isImagePath(filePath)) {
                        Cursor cursor = null;
                        String[] projection = {MediaStore.Images.Media._ID};

                        // The path is passed as a bound argument for the placeholder, so quotes or
                        // other special characters in the file name do not change the query.
                        String selection = MediaStore.Images.Media.DATA + "= ?";
                        String[] selectionArgs = {filePath};
                        try {
                            cursor = this.getContentResolver()
                                    .query(imagesUri, projection, selection, selectionArgs, null);
                            if (cursor != null) {
                                int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                                // Only the first matching row is used. A path with no MediaStore
                                // row sends no request, and the tap then does nothing visible.
                                if (cursor.moveToFirst()) {
                                    String imageId = cursor.getString(idIndex);
                                    Uri trashOuri = Uri.withAppendedPath(imagesUri, imageId);
                                    this.uriList.add(trashOuri);
                                    // The list is sent to the system from inside the try, so a
                                    // failure here is only printed and the cursor is still closed.
                                    requestMediaDelete(this, this.uriList);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The cursor is closed in finally, so it is released whether or not a
                            // row is found.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else {
                        Cursor cursor = null;
                        String[] projection = {MediaStore.Video.Media._ID};

                        String selection = MediaStore.Video.Media.DATA + "= ?";
                        String[] selectionArgs = {filePath};
                        try {
                            cursor = this.getContentResolver()
                                    .query(videosUri, projection, selection, selectionArgs, null);
                            // Same steps as the image branch, but against the video table, so the
                            // ID is appended to the video base URI.
                            if (cursor != null) {
                                int idIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                                if (cursor.moveToFirst()) {
                                    String imageId = cursor.getString(idIndex);
                                    Uri trashOuri = Uri.withAppendedPath(videosUri, imageId);
                                    this.uriList.add(trashOuri);
                                    requestMediaDelete(this, this.uriList);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }

                    // The flag is set even when no row was found and no system dialog appeared.
                    AppOpenManagerAds.check_ShowingAd = true;


                } else {


                    // The theme is applied before the Dialog is created, so the dialog uses it.
                    Glob.applySavedTheme(this, Glob.savedTheme);
                    Dialog dialog_move = new Dialog(context);
                    dialog_move.setContentView(R.layout.dialog_move);
                    dialog_move.getWindow().setGravity(Gravity.CENTER);
                    dialog_move.setCancelable(true);
                    // Back can still cancel the dialog, but a tap outside it cannot.
                    dialog_move.setCanceledOnTouchOutside(false);
                    dialog_move.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog_move.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog_move.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
                    ImageView img_close = dialog_move.findViewById(R.id.img_close_delete);
                    TextView txtDialogConfirm = dialog_move.findViewById(R.id.txtDialogConfirm);
                    // The close icon and the confirm text get DialogClickListener6 with numbers 4
                    // and 5, and the dialog instance they belong to.
                    img_close.setOnClickListener(new DialogClickListener6(this, dialog_move, 4));
                    txtDialogConfirm.setOnClickListener(new DialogClickListener6(this, dialog_move, 5));
                    dialog_move.show();


                    AppOpenManagerAds.check_ShowingAd = true;
                    // The dismiss listener is added after show, so a dismiss that happens before
                    // this line would not reach it.
                    dialog_move.setOnDismissListener(new DismissListener3(2));
                }


            } else {
                finish();
            }


            // The event is logged for every delete tap, including the one that closes an empty
            // screen.
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "showimg_act_Delete_click");
        } else if (id == R.id.fab_camera1) {


            // The edit button does nothing when there is no list or it is empty.
            if (mediaList != null && mediaList.size() != 0) {
                if (mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaType() == 3) {


                    Glob.showtoast(context, getResources().getString(R.string.toast_video_not_edit));
                    return;
                } else {


                    File file2 = new File(mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaPath());
                    // File.length returns 0 both for an empty file and for a path that does not
                    // exist, so either case shows the str_sur_img toast instead of opening the
                    // crop screen.
                    if (file2.length() != 0) {

                        Intent intent = new Intent(this.context, CropActivity.class);
                        intent.putExtra(g_Constants.INT_imgPath, mediaList.get((((superHackyViewPager) ShowImageActivity.binding.pager)).getCurrentItem()).getMediaPath());
                        startActivity(intent);
                    } else {
                        Glob.showtoast(this.context, getResources().getString(R.string.str_sur_img));
                    }
                }
            }
        } else if (id == R.id.llPrivate) {
            Glob.applySavedTheme(this, Glob.savedTheme);

            findViewById(R.id.llPrivate).startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce));


            // "OneTime" equal to "0" takes the first-time path. getSharedPrefData must not return
            // null here, because equals is called on its result.
            if (g_SharedPref.getSharedPrefData(this.context, "OneTime").equals("0")) {

                // Default slideshow delay, grid columns and vibrate settings are written before
                // the first-time dialog appears.
                g_SharedPref.setSharedPrefData(context, "SlideTimeDelay", "2");
                g_SharedPref.setSharedPrefData(context, "GridColumn", "3");
                g_SharedPref.setSharedPrefData(context, "Vibrate", "0");

                final Dialog dialog = new Dialog(this.context);
                dialog.setContentView(R.layout.dialog_fircttimeloack);
                // The dialog is anchored to the bottom, and with setCancelable(false) it cannot be
                // dismissed by back or an outside tap, only by its confirm or cancel controls.
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
                dialog.setCancelable(false);
                TextView txtDialogConfirm = dialog.findViewById(R.id.txtDialogConfirm);
                txtDialogConfirm.setOnClickListener(new DialogClickListener6(this, dialog, 6));
                ImageView tvCancel = dialog.findViewById(R.id.tvCancel);
                tvCancel.setOnClickListener(new DialogClickListener6(this, dialog, 7));
                dialog.show();
                AppOpenManagerAds.check_ShowingAd = true;
                dialog.setOnDismissListener(new DismissListener3(3));
            } else {
                // Later taps reuse the delete dialog layout, with the title, warning and confirm
                // text replaced by the hide wording.
                Dialog dialog = new Dialog(this.context);
                // initDialogWindow prepares the window with the layout, and applyDialogSize
                // returns the window attributes, whose animation style is then set.
                AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.dialog_delete), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, dialog).windowAnimations = R.style.Exi_diolog_theme1;
                ImageView img_close = dialog.findViewById(R.id.img_close_delete);
                TextView txtDialogConfirm = dialog.findViewById(R.id.txtDialogConfirm);
                TextView txtWarning = dialog.findViewById(R.id.txtWarning);
                TextView txt_Title = dialog.findViewById(R.id.txt_Titlew);
                txt_Title.setText(getResources().getString(R.string.str_hide));
                txtWarning.setText("" + getResources().getString(R.string.str_are_you_private));

                txtDialogConfirm.setText(getResources().getString(R.string.str_yes));
                // The close icon and confirm text use DialogClickListener6 numbers 8 and 9,
                // separate from the delete dialog's 4 and 5.
                img_close.setOnClickListener(new DialogClickListener6(this, dialog, 8));
                txtDialogConfirm.setOnClickListener(new DialogClickListener6(this, dialog, 9));
                dialog.show();


                AppOpenManagerAds.check_ShowingAd = true;
                // Dismiss listener number 4 belongs to this dialog, 3 to the first-time dialog and
                // 2 to the delete dialog.
                dialog.setOnDismissListener(new DismissListener3(4));
            }
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "showimg_act_Private_click");


        }
    }


    /**
     * Starts from the intent's position and is overwritten with the pager page when a delete is
     * confirmed.
     */
    public int currentPosition = 0;

    // On Android 11+ the system asks the user to confirm deleting the given media URIs.
    public final void requestMediaDelete(Activity activity, List list) {
        // On versions below Android 11 the method returns without doing anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // The content resolver builds a pending intent from the list of media URIs, and
                // the list must not be empty.
                PendingIntent deletePendingIntent = MediaRequests.createDeleteRequest(activity.getContentResolver(), list);
                // The user's answer comes back through onActivityResult with
                // Glob.REQUEST_CODE_DELETE. A send failure is only printed, and no result arrives.
                activity.startIntentSenderForResult(deletePendingIntent.getIntentSender(), Glob.REQUEST_CODE_DELETE, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public final void onBackPressed() {

        // The event is logged before any check, so it is recorded even when the back press is then
        // ignored.
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "showimg_act_onBack");


        // The helper is closed first, before the checks below decide whether the screen actually
        // closes.
        this.dbHelper.close();
        SimpleDateFormat format = MainActivity.dateFormat;

        // The camera flag is set before leaving whenever this screen was opened for a camera
        // capture.
        if (fromCamera) {
            Glob.camera_click = true;
        }
        try {
            // While g_Global.isUpdateAlbumList is true, back does not close the screen here.
            if (!g_Global.isUpdateAlbumList) {
                // The first back press saves the flag right away with apply, so the interstitial
                // is shown only once across launches.
                if (firstTimeInter == false) {
                    prefsEditor = getSharedPreferences("video_back", MODE_PRIVATE).edit();
                    prefsEditor.putBoolean("first_time_inter", true);
                    prefsEditor.apply();
                    firstTimeInter = true;
                    super.onBackPressed();
                    // The ad is requested after the superclass has started closing the screen, and
                    // this activity is passed to it.
                    Google_inter_ads.googleinter_show(this, "Folder_image_act_onBackpress");
                } else {
                    super.onBackPressed();
                    // Later back presses show the rate dialog flag instead of an ad.
                    Glob.show_rate_dialog = true;
                }
            }
        } catch (Exception ignored) {
        }
    }
}
