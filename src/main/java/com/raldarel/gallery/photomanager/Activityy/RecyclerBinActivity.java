/*
 * Lists the media in the device's recycle bin in a grid, lets the user select items through an
 * action mode, and opens a viewer on tap. On API levels above Q it reads trashed image and video
 * rows from MediaStore. On older levels it collects, without duplicates, the files
 * g_AppUtils.getHiddenFiles returns for the folder of each MediaStore file. The resulting list
 * backs a BinAdapter, and whether it is empty drives the no-media view, the ad area and the select
 * button. Delete and restore results come back through onActivityResult, which prunes mediaFiles
 * and resets the selection; onResume reloads the list once Glob.Restore_click is set.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.raldarel.gallery.photomanager.ModelClass.MediaFile;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.BinAdapter;
import com.raldarel.gallery.photomanager.BinItemAnimator;
import com.raldarel.gallery.photomanager.BinMenuHandler;
import com.raldarel.gallery.photomanager.BinMoreAdsClickListener;
import com.raldarel.gallery.photomanager.ButtonClickListener;
import com.raldarel.gallery.photomanager.CursorQueryHelper;
import com.raldarel.gallery.photomanager.DateComparator;
import com.raldarel.gallery.photomanager.ItemClickListener;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.NativeAdListener;
import com.raldarel.gallery.photomanager.NativeAdListener2;
import com.raldarel.gallery.photomanager.R;
import androidx.appcompat.view.ActionMode;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.Google_inter_ads;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;
import com.raldarel.gallery.photomanager.superwidget.CustomGridlayoutManager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Implements ItemClickListener and passes itself to every BinAdapter it builds.
 */
public class RecyclerBinActivity extends BaseActivity implements ItemClickListener {
    public ImageView backButton;
    public ImageView backButton1;
    /** The selection button's word, shown and hidden with it. */
    public View selectWord;
    public LinearLayout noMediaLayout;
    public RecyclerView recyclerView;
    public ContentResolver contentResolver;
    /**
     * Trashed image and video rows read on API levels above Q; accepted delete and restore results
     * remove entries from this list.
     */
    public final ArrayList mediaFiles = new ArrayList();
    /**
     * Files gathered on older API levels; each entry carries only a path and a name, with zero in
     * every other field.
     */
    public final ArrayList legacyFiles = new ArrayList();
    /**
     * Static, so they are shared by all instances and replaced on each loadBinFiles call and
     * selection change; a null actionMode means no selection is in progress.
     */
    public static BinAdapter adapter;
    public static ActionMode actionMode;
    /**
     * Passed to startSupportActionMode on the first long press.
     */
    public BinMenuHandler selectionCallback;
    /**
     * Entries removed from mediaFiles when a delete or restore request returns RESULT_OK.
     */
    public final ArrayList selectedFiles = new ArrayList();
    /**
     * The file of the cursor row being scanned on older levels; only its parent folder is used.
     */
    public File currentFile;
    /**
     * Static ad views, reassigned by each onCreate.
     */
    public static RelativeLayout addLayout;
    public static FrameLayout adContainer;
    public ShimmerFrameLayout shimmerLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glob.update_lang(this);
        // Applies the saved theme before the layout is inflated, so the views are created with it.
        Glob.applySavedTheme(this, Glob.savedTheme);
        setContentView(R.layout.activity_bin);
        selectionCallback = new BinMenuHandler(this, 0);
        // Requests an interstitial at creation, tagged with the same name as the analytics event.
        Google_inter_ads.googleinter_show(RecyclerBinActivity.this, "Bin_act_onCreate");
        backButton1 = (ImageView) findViewById(R.id.img_back1);
        selectWord = findViewById(R.id.txt_select);
        backButton = (ImageView) findViewById(R.id.img_back);
        noMediaLayout = (LinearLayout) findViewById(R.id.lin_NoMedia);
        recyclerView = (RecyclerView) findViewById(R.id.rev_bin);
        addLayout = (RelativeLayout) findViewById(R.id.add_lay);
        adContainer = (FrameLayout) findViewById(R.id.frame);
        shimmerLayout = findViewById(R.id.shimmerLayout);

        // The bottom ad area appears only when small_native_google_show is "yes"; otherwise it is
        // hidden.
        if (Glob.small_native_google_show.equals("yes")) {
            addLayout.setVisibility(View.VISIBLE);

            if (Glob.only_show_more_app_native_banner.equals("yes")) {
                // The in-house banner is built only when the remote app list has entries.
                if (RemoteConfigManager.moreapp_list != null && RemoteConfigManager.moreapp_list.size() > 0) {
                    showMoreAppBanner();
                }
            } else {

                // An AdMob native ad is requested only while the device is connected.
                if (Glob.isConnected(this)) {
                    loadNativeAd(adContainer, Glob.GOOGLE_SMALL_NATIVE_BANNER_WP_CREATION);
                }
            }
        } else {
            addLayout.setVisibility(View.GONE);
        }


        // Clears the shared ads_show flag if it was set.
        if (Glob.ads_show) {
            Glob.ads_show = false;
        }


        // Both back images get a ButtonClickListener, told apart by 0 and 1.
        backButton.setOnClickListener(new ButtonClickListener(this, 0));


        contentResolver = getContentResolver();
        backButton1.setOnClickListener(new ButtonClickListener(this, 1));

        // Loads the list once at creation; later reloads happen in onResume only when
        // Glob.Restore_click is set.
        loadBinFiles();

        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Bin_act_onCreate");

    }


    public final void showMoreAppBanner() {
        // Hides the shimmer placeholder because real content replaces it here.
        shimmerLayout.setVisibility(View.GONE);
        LayoutInflater layoutInflater = getLayoutInflater();
        View inflatedLayout = layoutInflater.inflate(R.layout.banner_clone, null);

        ImageView icon = (ImageView) inflatedLayout.findViewById(R.id.app_icon);
        TextView title = (TextView) inflatedLayout.findViewById(R.id.app_title);
        TextView desc = (TextView) inflatedLayout.findViewById(R.id.app_des);
        Button install_btn = (Button) inflatedLayout.findViewById(R.id.button_action);

        // Removes any earlier banner so that repeated calls leave exactly one in the container.
        adContainer.removeAllViews();
        adContainer.addView(inflatedLayout);

        // Rotate through the promoted apps on each display
        Glob.ad_counter++;
        // Wraps to zero when the counter reaches the list size. With three apps the counter moves
        // 0→1, 1→2, 2→3→0, so the index stays within 0..2.
        if (RemoteConfigManager.moreapp_list.size() == Glob.ad_counter) {
            Glob.ad_counter = 0;
        }

        int ads_pos = Glob.ad_counter;

        // Glide loads the promoted app's icon into the banner image.
        com.bumptech.glide.GlideApp.getRetriever(RecyclerBinActivity.this).get(RecyclerBinActivity.this).load(RemoteConfigManager.moreapp_list.get(ads_pos).getAppIcon()).into(icon);
        title.setText(RemoteConfigManager.moreapp_list.get(ads_pos).getAppName());
        desc.setText(RemoteConfigManager.moreapp_list.get(ads_pos).getAppDescription());

        // The button label is fixed text and is not taken from resources.
        install_btn.setText("Install");

        // The banner and its button both get a click listener bound to the same app index, told
        // apart by 0 and 1.
        inflatedLayout.setOnClickListener(new BinMoreAdsClickListener(this, ads_pos, 0));
        install_btn.setOnClickListener(new BinMoreAdsClickListener(this, ads_pos, 1));

        // Records that an in-house banner was shown.
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Bin_moreads_Banner_show");

    }

    @Override
    public final void onItemClick(int position) {
        try {
            // While an action mode is open, a tap toggles that item's selection instead of opening
            // the viewer.
            if (actionMode != null) {
                setItemSelected(position, !adapter.selectedItems.get(position));
                return;
            }
            // The viewer receives the whole list as JSON in default preferences under wpList11,
            // plus the tapped position. The position therefore has to index the list serialized
            // here: mediaFiles above Q, otherwise legacyFiles, which is the same split
            // loadBinFiles uses for the adapter.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("wpList11", new Gson().toJson(mediaFiles));
                // commit writes synchronously, so the list is stored before startActivity runs.
                editor.commit();

                Intent intent = new Intent(this, RecyclerShowActivity.class);
                intent.putExtra("wposition", position);
                intent.putExtra("wtype", false);
                startActivity(intent);


            } else {


                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("wpList11", new Gson().toJson(legacyFiles));
                editor.commit();

                Intent intent = new Intent(this, RecyclerShowActivity.class);
                intent.putExtra("wposition", position);
                intent.putExtra("wtype", false);
                startActivity(intent);
            }
            // Counts viewer opens in this activity's private preferences under momentClick,
            // starting from 5 when absent, so the first open stores 6.
            SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
            int lastclick = sharedPref.getInt("momentClick", 5);
            sharedPref.edit().putInt("momentClick", lastclick + 1).apply();
        } catch (Exception ignored) {
        }
    }


    public final void loadNativeAd(FrameLayout frameLayout, String id) {
        // NativeAdListener receives the frame that the loaded ad goes into; NativeAdListener2 is
        // attached as the ad lifecycle listener.
        AdLoader.Builder builder = new AdLoader.Builder(this, id).forNativeAd(new NativeAdListener(this, frameLayout)).withAdListener(new NativeAdListener2(this, 4));
        Bundle extras = new Bundle();
        // The content-rating limit is sent to AdMob as network extras on the request.
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);
        AdLoader adLoader = builder.build();
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adLoader.loadAd(request);
    }


    @Override
    public final void onItemLongClick(int position) {
        // Only the first long press opens the action mode with selectionCallback; later long
        // presses just toggle.
        if (actionMode == null) {
            actionMode = this.startSupportActionMode(this.selectionCallback);
        }
        // Toggles the pressed item, which also updates the action-mode title or ends the mode.
        this.setItemSelected(position, !adapter.selectedItems.get(position));
    }


    public final void openUrl(Context context, String link) {
        // Sets check_ShowingAd before leaving for the link; onResume sets it again from
        // delete_bin_click.
        AppOpenManagerAds.check_ShowingAd = true;
        try {
            // Tries a direct VIEW intent, and on ActivityNotFoundException retries the same link
            // through a chooser.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
            context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(link)), null));
        }
    }


    public final void loadBinFiles() {
        // Absolute paths already added during the older-level scan. Many rows share a folder, and
        // without this set each folder's files would be added once per row.
        HashSet<String> fileCache = new HashSet<>();

        // Both lists are emptied so that a reload replaces their contents instead of appending.
        legacyFiles.clear();
        mediaFiles.clear();

        // SDK_INT above Q means API 30 and later, where MediaStore can be queried for trashed
        // items.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Trashed media is queried directly from MediaStore
            String[] projection = new String[]{
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.DATE_TAKEN,
                    MediaStore.Files.FileColumns.DURATION,
                    MediaStore.Files.FileColumns.HEIGHT,
                    MediaStore.Files.FileColumns.WIDTH,
                    MediaStore.MediaColumns.DATE_EXPIRES
            };

            Bundle queryArgs = new Bundle();
            // MATCH_ONLY returns trashed rows only, and the sort puts the latest expiry date
            // first.
            queryArgs.putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_ONLY);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[]{MediaStore.Files.FileColumns.DATE_EXPIRES});
            queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);

            Cursor cursor = CursorQueryHelper.query(contentResolver, MediaStore.Files.getContentUri("external"), projection, queryArgs);


            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MediaFile mediaFile = new MediaFile(
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)),
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)),
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)),
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)),
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)),
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_TAKEN)),
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.HEIGHT)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.WIDTH)),
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_EXPIRES))
                    );

                    // Rows that are neither image nor video, such as audio, are dropped.
                    if (mediaFile.getMediaType() == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE ||
                            mediaFile.getMediaType() == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                        mediaFiles.add(mediaFile);
                    }
                }
                cursor.close();

                // An empty list shows the no-media view and hides the ad area; a non-empty list
                // does the reverse.
                if (mediaFiles.size() != 0) {
                    noMediaLayout.setVisibility(View.GONE);
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    noMediaLayout.setVisibility(View.VISIBLE);
                    addLayout.setVisibility(View.GONE);
                }


                // The select button and its word show only when there is something to select;
                // INVISIBLE keeps their layout space.
                if (mediaFiles.size() != 0) {
                    backButton1.setVisibility(View.VISIBLE);
                } else {
                    backButton1.setVisibility(View.INVISIBLE);
                }
                selectWord.setVisibility(backButton1.getVisibility());
                // Each load builds a new adapter, layout manager and animator around the same list
                // object.
                adapter = new BinAdapter(this, mediaFiles, this);
                recyclerView.setLayoutManager(new CustomGridlayoutManager());
                recyclerView.setItemAnimator(new BinItemAnimator());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Older versions: collect hidden files next to every known media file
            String[] projection = new String[]{
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.DATE_TAKEN,
                    MediaStore.Files.FileColumns.DURATION,
                    MediaStore.Files.FileColumns.HEIGHT,
                    MediaStore.Files.FileColumns.WIDTH,
                    MediaStore.MediaColumns.DATE_MODIFIED
            };

            Bundle queryArgs = new Bundle();
            queryArgs.putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_ONLY);
            queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);

            // The older path reads every file row in MediaStore, most recently modified first.
            Cursor cursor = this.contentResolver.query(MediaStore.Files.getContentUri("external"), projection, null, null, "date_modified DESC");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                    this.currentFile = new File(filePath);
                    // Each row contributes only its parent folder, and getHiddenFiles is called
                    // for that folder on every row, repeats included.
                    List<File> hiddenFiles = g_AppUtils.getHiddenFiles(this.currentFile.getParentFile());
                    for (File hiddenFile : hiddenFiles) {
                        String absolutePath = hiddenFile.getAbsolutePath();
                        // For example, two photos in one folder return the same files twice; on
                        // the second pass their paths are already in fileCache and are skipped.
                        if (!fileCache.contains(absolutePath)) {
                            fileCache.add(absolutePath);
                            // Only the path and name are known here; the id, media type, dates,
                            // size, duration and dimensions are all zero.
                            MediaFile mediaFile = new MediaFile(
                                    0,
                                    hiddenFile.getAbsolutePath(),
                                    hiddenFile.getName(),
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0
                            );
                            legacyFiles.add(mediaFile);
                        }
                    }
                }
                cursor.close();
                // Sorts with DateComparator after the scan, because the cursor order follows the
                // source rows, not the collected files.
                Collections.sort(legacyFiles, new DateComparator(this, 2));

                if (legacyFiles.size() != 0) {
                    noMediaLayout.setVisibility(View.GONE);
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    noMediaLayout.setVisibility(View.VISIBLE);
                    addLayout.setVisibility(View.GONE);
                }


                if (legacyFiles.size() != 0) {
                    backButton1.setVisibility(View.VISIBLE);
                } else {
                    backButton1.setVisibility(View.INVISIBLE);
                }
                selectWord.setVisibility(backButton1.getVisibility());
                // The older-level adapter is built on legacyFiles, matching the list onItemClick
                // serializes below Q.
                adapter = new BinAdapter(this, legacyFiles, this);
                recyclerView.setLayoutManager(new CustomGridlayoutManager());
                recyclerView.setItemAnimator(new BinItemAnimator());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Updates the adapter, then ends the selection when nothing is left selected, or shows the
     * count otherwise, for example "3 " plus the selected label.
     */
    public final void setItemSelected(int position, boolean selected) {
        adapter.setSelected(position, selected);
        int selectedCount = adapter.selectedItems.size();
        if (selectedCount == 0) {
            // Finishing and nulling the mode lets the next long press start a fresh one.
            actionMode.finish();
            actionMode = null;
        } else {
            // During selection the select button and its word are hidden; loadBinFiles sets them
            // again from the list size.
            backButton1.setVisibility(View.INVISIBLE);
            selectWord.setVisibility(View.INVISIBLE);
            actionMode.setTitle(selectedCount + " " + getResources().getString(R.string.lbl_selected));
            // invalidate makes the callback prepare its menu again for the new count.
            actionMode.invalidate();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An accepted delete removes each selected entry from mediaFiles, refreshes the adapter,
        // and chooses the empty or filled layout again.
        if (resultCode == RESULT_OK && requestCode == Glob.REQUEST_CODE_DELETE) {
            AppOpenManagerAds.check_ShowingAd = false;
            // Resets the delete flag so the next onResume clears check_ShowingAd.
            Glob.delete_bin_click = false;

            for (int i = 0; i < selectedFiles.size(); i++) {
                mediaFiles.remove(selectedFiles.get(i));
            }

            adapter.notifyDataSetChanged();
            adapter.clearSelection();
            // The selection is cleared through the adapter and the static action-mode reference is
            // reset.
            actionMode = null;
            Glob.camera_click = true;

            if (mediaFiles != null && mediaFiles.size() != 0) {
                noMediaLayout.setVisibility(View.GONE);
                addLayout.setVisibility(View.VISIBLE);
            } else {
                noMediaLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
            }
            Glob.showtoast(RecyclerBinActivity.this, getResources().getString(R.string.toast_dele_success));
        } else {
            // Any result other than an accepted delete clears the selection and closes an open
            // action mode.
            Glob.delete_bin_click = false;
            adapter.clearSelection();
            if (actionMode != null) {
                actionMode.finish();
                actionMode = null;
            }
        }


        // An accepted restore follows the same steps as a delete but shows the restore message.
        if (resultCode == RESULT_OK && requestCode == Glob.REQUEST_CODE_RESTORE) {
            AppOpenManagerAds.check_ShowingAd = false;
            Glob.delete_bin_click = false;

            for (int i = 0; i < selectedFiles.size(); i++) {
                mediaFiles.remove(selectedFiles.get(i));
            }

            adapter.notifyDataSetChanged();
            adapter.clearSelection();
            actionMode = null;
            Glob.camera_click = true;

            if (mediaFiles != null && mediaFiles.size() != 0) {
                noMediaLayout.setVisibility(View.GONE);
                addLayout.setVisibility(View.VISIBLE);
            } else {
                noMediaLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
            }
            Glob.showtoast(RecyclerBinActivity.this, getResources().getString(R.string.toast_restore_success));
        } else {
            // Any result other than an accepted restore clears the selection, resets the delete
            // flag and closes an open action mode.
            adapter.clearSelection();
            Glob.delete_bin_click = false;
            if (actionMode != null) {
                actionMode.finish();
                actionMode = null;
            }
        }
    }


    @Override
    public final void onBackPressed() {
        MyApplication.firebaseAnalytics.logEvent(new android.os.Bundle(), "Bin_act_onBackpress");
        // Requests an interstitial on back, under the same name as the analytics event.
        Google_inter_ads.googleinter_show(RecyclerBinActivity.this, "Bin_act_onBackpress");
        // Closes an open selection before the activity leaves.
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
        super.onBackPressed();
    }




    @Override
    public final void onResume() {
        super.onResume();
        // Applies the saved theme again on every resume.
        Glob.applySavedTheme(this, Glob.savedTheme);

        // check_ShowingAd follows delete_bin_click on every resume.
        if (Glob.delete_bin_click) {
            AppOpenManagerAds.check_ShowingAd = true;
        } else {
            AppOpenManagerAds.check_ShowingAd = false;
        }

        // Restore_click is used once: it is reset and the list reloaded, so a later resume does
        // not reload again.
        if (Glob.Restore_click) {
            Glob.Restore_click = false;
            loadBinFiles();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar arrow goes through onBackPressed, so it also logs, requests the
                // interstitial and closes any selection.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
