/*
 * Shows one duplicate photo in detail, read from the "imageItem" extra: a downsampled preview
 * bitmap plus text labels for size, title, date, full path and file name. The same small ad area
 * as the list screen is filled either with a rotating more-apps card or with an AdMob native ad.
 * The activity also handles the result of a document-tree request. When the chosen tree is the SD
 * card root, it stores that tree URI and runs DuplicateCleaner over the shared duplicate lists in
 * DuplicateUtils. When the tree is some other folder, it shows a dialog that asks again. onResult
 * satisfies DuplicateEventListener and does nothing.
 */
package com.raldarel.gallery.photomanager.Duplcateimage;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.GlideApp;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;
import com.raldarel.gallery.photomanager.LazyFactory;
import com.raldarel.gallery.photomanager.PermissionDialogClickListener;
import com.raldarel.gallery.photomanager.MoreAppNativeClickListener;
import com.raldarel.gallery.photomanager.DuplicateEventListener;
import com.raldarel.gallery.photomanager.PreviewNativeAdListener;
import android.app.AlertDialog;
import com.raldarel.gallery.photomanager.BackClickListener;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.NativeAdListener2;
import com.raldarel.gallery.photomanager.DuplicateUtils;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.DialogDismissListener5;
import com.raldarel.gallery.photomanager.DuplicateCleaner;
import com.raldarel.gallery.photomanager.DocumentFileWrapper;
import com.raldarel.gallery.photomanager.MediaItem;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class g_DuplicatePreviewActivity extends BaseActivity implements DuplicateEventListener {
    /**
     * Set to the newest instance in onCreate and never cleared here.
     */
    public static g_DuplicatePreviewActivity instance;

    /**
     * Deserialized from the intent extras in onCreate, and it must be present, because onCreate
     * reads its fields straight afterwards.
     */
    public MediaItem imageItem;
    public ImageView ivPreview;
    public TextView tvPreviewsize1, tvResolve1, tvDate1, tvPath1, tvName;

    public Context appContext;
    public RelativeLayout adLayout;
    public FrameLayout adFrame;
    public ShimmerFrameLayout shimmerLayout;


    /**
     * When no app handles the view intent, the catch block falls back to the system chooser.
     */
    public final void openUrl(Context activity, String url) {
        // The shared ad flag is raised before the external app is launched, the same as on the
        // list screen.
        AppOpenManagerAds.check_ShowingAd = true;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

        } catch (ActivityNotFoundException take) {
            take.printStackTrace();
            activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null));

        }
    }

    /**
     * Uses the preview-specific listener to fill the frame, and the second listener is created
     * with code 8.
     */
    public final void loadNativeAd(FrameLayout frameLayout, String nativeId) {
        AdLoader build = new AdLoader.Builder(this, nativeId).forNativeAd(new PreviewNativeAdListener(this, frameLayout)).withAdListener(new NativeAdListener2(this, 8)).build();
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);
        build.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build());
    }

    /**
     * Callers must ensure the more-apps list is non-null and non-empty, because the entry at the
     * rotated index is read without checks.
     */
    public final void loadMoreAppBanner() {
        shimmerLayout.setVisibility(View.GONE);
        View moreAppView = getLayoutInflater().inflate(R.layout.small_native_clone, null);

        ImageView iconView = moreAppView.findViewById(R.id.appinstall_app_icon);
        TextView headlineView = moreAppView.findViewById(R.id.appinstall_headline1);
        TextView bodyView = moreAppView.findViewById(R.id.appinstall_body);
        TextView ctaButton = moreAppView.findViewById(R.id.appinstall_call_to_action);
        LinearLayout adView = moreAppView.findViewById(R.id.adview);

        adFrame.removeAllViews();
        adFrame.addView(moreAppView);

        // Rotate through the more-apps list, wrapping at its end
        Glob.ad_counter++;
        // This advances the same global counter as the list screen, so the two screens share one
        // rotation: with two apps, a counter of 1 becomes 2, wraps to 0, and the first app is
        // shown.
        if (RemoteConfigManager.moreapp_list.size() == Glob.ad_counter) {
            Glob.ad_counter = 0;
        }
        int adIndex = Glob.ad_counter;

        GlideApp.getRetriever(this)
                .get(this)
                .load(RemoteConfigManager.moreapp_list.get(adIndex).getAppIcon())
                .into(iconView);

        headlineView.setText(RemoteConfigManager.moreapp_list.get(adIndex).getAppName());
        bodyView.setText(RemoteConfigManager.moreapp_list.get(adIndex).getAppDescription());

        // The call-to-action uses mode 0, the card body mode 1 and the icon mode 2, all for the
        // same app index.
        ctaButton.setOnClickListener(new MoreAppNativeClickListener(this, adIndex, 0));

        adView.setOnClickListener(new MoreAppNativeClickListener(this, adIndex, 1));

        iconView.setOnClickListener(new MoreAppNativeClickListener(this, adIndex, 2));

        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Dpriview_moreads_native_show");
    }


    /**
     * The folder path is inserted into an HTML string and rendered in bold red, telling the user
     * to pick the SD card root instead.
     */
    public final void showPermissionDialog(String str) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_permission, null);
        ((TextView) inflate.findViewById(R.id.tv_detailed_information)).setText(Html.fromHtml("Please select the SD card root directory instead of the folder \"<font color='#EE0000'><b>" + str + "</b></font>\" to grant permission to delete selected photo(preview_lbl_path)"));
        builder.setView(inflate);
        // Because the dialog is not cancelable, only its two buttons close it.
        builder.setCancelable(false);
        final AlertDialog create = builder.create();
        create.show();
        // The shared ad flag is raised once the dialog is on screen, and its dismissal goes to the
        // listener created with code 4.
        AppOpenManagerAds.check_ShowingAd = true;
        create.setOnDismissListener(new DialogDismissListener5(this,4));
        // Both buttons get the dialog so they can close it, with mode 0 for grant and mode 1 for
        // cancel.
        inflate.findViewById(R.id.btn_permission_grand).setOnClickListener(new PermissionDialogClickListener(this, create,0));
        inflate.findViewById(R.id.btn_permission_cancel).setOnClickListener(new PermissionDialogClickListener(this, create, 1));
    }

    /**
     * No action is taken when the cleaner reports a result on this screen.
     */
    @Override
    public final void onResult() {

    }

    /**
     * Only results carrying this request code are handled in onActivityResult, so whoever starts
     * the tree picker must use it.
     */
    public static final int REQUEST_CODE_OPEN_DOCUMENT_TREE = 432;

    /**
     * Handles only a successful tree pick with the code above; cancelled picks and other codes do
     * nothing.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        int mode = DuplicateUtils.storageLocation;
        if (i == REQUEST_CODE_OPEN_DOCUMENT_TREE && i2 == Activity.RESULT_OK) {
            try {
                Uri data = intent.getData();
                // The tree URI is turned into the document URI of the tree's own root, so the
                // wrapper can report which folder the user chose.
                DocumentFileWrapper documentFileWrapper = new DocumentFileWrapper(null, this, DocumentsContract.buildDocumentUriUsingTree(data, DocumentsContract.getTreeDocumentId(data)));
                // Only a granted SD card root lets the deletion go ahead; otherwise the dialog asks again
                if (LazyFactory.isSdCardRoot(this, documentFileWrapper.getFolderPath())) {
                    try {
                        // The granted tree URI is saved as a string before any deletion, so later
                        // deletions can reuse it.
                        DuplicateUtils.setSafPermissionPath(this, String.valueOf(intent.getData()));
                        // storageLocation picks the pair of lists: non-zero passes
                        // exactPhotoGroups and similarPhotoList, while zero passes
                        // lockedSimilarPhotos and exactPhotoList.
                        if (DuplicateUtils.storageLocation != 0) {
                            try {
                                new DuplicateCleaner(this.appContext, this).deleteDuplicates(DuplicateUtils.exactPhotoGroups, DuplicateUtils.similarPhotoList, this);
                                // Returning here skips the permission dialog below; if the cleaner
                                // throws one of the caught types, control falls through and the
                                // dialog is shown.
                                return;
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            } catch (ArrayIndexOutOfBoundsException e2) {
                                e2.printStackTrace();
                            } catch (ActivityNotFoundException e3) {
                                e3.printStackTrace();
                            } catch (Resources.NotFoundException e4) {
                                e4.printStackTrace();
                            } catch (NullPointerException e5) {
                                e5.printStackTrace();
                            } catch (StackOverflowError e6) {
                                e6.printStackTrace();
                            }
                        } else {
                            try {
                                new DuplicateCleaner(this.appContext, this).deleteDuplicates(DuplicateUtils.lockedSimilarPhotos, DuplicateUtils.exactPhotoList, this);
                                return;
                            } catch (OutOfMemoryError e7) {
                                e7.printStackTrace();
                            } catch (ArrayIndexOutOfBoundsException e8) {
                                e8.printStackTrace();
                            } catch (ActivityNotFoundException e9) {
                                e9.printStackTrace();
                            } catch (Resources.NotFoundException e10) {
                                e10.printStackTrace();
                            } catch (NullPointerException e11) {
                                e11.printStackTrace();
                            } catch (StackOverflowError e12) {
                                e12.printStackTrace();
                            }
                        }
                    } catch (OutOfMemoryError e19) {
                        e19.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e20) {
                        e20.printStackTrace();
                    } catch (ActivityNotFoundException e21) {
                        e21.printStackTrace();
                    } catch (Resources.NotFoundException e22) {
                        e22.printStackTrace();
                    } catch (NullPointerException e23) {
                        e23.printStackTrace();
                    } catch (StackOverflowError e24) {
                        e24.printStackTrace();
                    }
                }
                // Reached when the chosen folder is not the SD card root, or when the deletion
                // failed with a caught error; the folder path is shown so the user can see what
                // they picked.
                showPermissionDialog(documentFileWrapper.getFolderPath());
            } catch (OutOfMemoryError e13) {
                e13.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e14) {
                e14.printStackTrace();
            } catch (ActivityNotFoundException e15) {
                e15.printStackTrace();
            } catch (Resources.NotFoundException e16) {
                e16.printStackTrace();
            } catch (NullPointerException e17) {
                e17.printStackTrace();
            } catch (StackOverflowError e18) {
                e18.printStackTrace();
            }
        }

    }

    /**
     * Unlike the list screen, back keeps the default behaviour and simply returns to the screen
     * below.
     */
    @Override
    public final void onBackPressed() {
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "duplicatep_act_onBack");
        super.onBackPressed();
    }

    /**
     * Only delegates to the base class, so a configuration change needs no extra handling here.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * The layout is inflated after the theme and language are applied, then the ad area is set up
     * before the photo details are filled in.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Glob.applySavedTheme(this, Glob.savedTheme);
        Glob.update_lang(this);
        setContentView(R.layout.activity_duplicatepreview);

        instance = this;
        this.appContext = getApplicationContext();
        adLayout = findViewById(R.id.add_lay);
        adFrame = findViewById(R.id.frame);
        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmerLayout);


        // Same ad rules as the list screen: "yes" shows the area, and then either the more-apps
        // card, if the list has entries, or an AdMob ad, if online, is loaded.
        if( Glob.small_native_google_show.equals("yes")) {
            adLayout.setVisibility(View.VISIBLE);

            if (Glob.only_show_more_app_native_banner.equals("yes")) {
                if(RemoteConfigManager.moreapp_list!=null && RemoteConfigManager.moreapp_list.size()>0) {
                    loadMoreAppBanner();
                }

                }else {

                if (Glob.isConnected(this)) {
                    loadNativeAd(adFrame, Glob.GOOGLE_SMALL_NATIVE_BANNER_D_PREVIEW);
                }
            }

            }else
                adLayout.setVisibility(View.GONE);


        // Logs the creation event straight through the analytics object, with an empty parameter
        // bundle.
        MyApplication.firebaseAnalytics.logEvent(new Bundle(), "duplicatep_act_onCreat");

        ivPreview = (ImageView) findViewById(R.id.ivPreview);
        TextView tvPreviewsize = (TextView) findViewById(R.id.tvPreviewsize);
        TextView tvResolve = (TextView) findViewById(R.id.tvResolve);
        TextView tvDate = (TextView) findViewById(R.id.tvDate);
        TextView tvPath = (TextView) findViewById(R.id.tvPath);
        tvPreviewsize1 = (TextView) findViewById(R.id.tvPreviewsize1);
        tvResolve1 = (TextView) findViewById(R.id.tvResolve1);
        tvDate1 = (TextView) findViewById(R.id.tvDate1);
        tvPath1 = (TextView) findViewById(R.id.tvPath1);
        tvName = (TextView) findViewById(R.id.tvName);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // Only the listed error types are caught, so any other failure while reading the
                // extra reaches the caller.
                imageItem = (MediaItem) extras.getSerializable("imageItem");

            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e2) {
                e2.printStackTrace();
            } catch (ActivityNotFoundException e3) {
                e3.printStackTrace();
            } catch (Resources.NotFoundException e4) {
                e4.printStackTrace();
            } catch (NullPointerException e5) {
                e5.printStackTrace();
            } catch (StackOverflowError e6) {
                e6.printStackTrace();
            }
        }
        // The size label shows DuplicateUtils.formatSize applied to dateAdded, and the resolution
        // label shows the item's title.
        String formatSize = DuplicateUtils.formatSize(imageItem.dateAdded);
        String str = imageItem.title;
        // lastModified is read as epoch milliseconds and formatted in the default locale, with a
        // trailing space kept in the pattern.
        String format = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss ").format(new Date(imageItem.lastModified));
        String str2 = imageItem.path;
        ImageView imageView = ivPreview;
        // Read the bounds first, then decode a downsampled bitmap
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str2, options);
        int i2 = options.outWidth;
        int i3 = options.outHeight;
        // The smaller side is divided by 300 and rounded: a 1200x800 photo gives 800/300 = 2.67,
        // so 3; a 300x200 photo exceeds neither limit, so 1; a 400x100 photo gives 0, which
        // BitmapFactory treats as 1.
        options.inSampleSize = (i2 > 300 || i3 > 300) ? Math.round(((float) (i2 < i3 ? i2 : i3)) / 300.0f) : 1;
        options.inJustDecodeBounds = false;
        // The second decode uses the same options with bounds-only turned off, so it returns the
        // downsampled bitmap.
        imageView.setImageBitmap(BitmapFactory.decodeFile(str2, options));
        tvPreviewsize1.setText(formatSize);
        tvResolve1.setText(str);
        tvDate1.setText(format);
        tvPath1.setText(str2);
        // The file name is taken from the last segment of the stored path.
        tvName.setText(new File(str2).getName());
        // The close icon uses BackClickListener with code 9.
        findViewById(R.id.ivClose).setOnClickListener(new BackClickListener(this,9));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each resume re-applies the theme and cancels this app's notification with id 0.
        Glob.applySavedTheme(this, Glob.savedTheme);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "duplicatep_act_onResume");
    }
}
