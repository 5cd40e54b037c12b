/*
 * Full-screen viewer for the app's private items, working on the shared
 * g_Constants.PRIVATE_IMAGE_LIST. The pager starts at the passed position, and every action first
 * reads the pager's current item through setCurrentFile into currentFile. Share, unhide, delete
 * and wallpaper work on the hidden copy's path; rename works on the first path. The "more" popup
 * is built anew on each open and stored in popupWindow, which its row handlers dismiss before
 * acting; this activity is the click listener for both screen buttons and popup rows.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.DatabaseConfig;
import com.raldarel.gallery.photomanager.DelayedFocusRunnable;
import com.raldarel.gallery.photomanager.DialogActionListener;
import com.raldarel.gallery.photomanager.DialogDismissListener4;
import com.raldarel.gallery.photomanager.GalleryDialogClickListener;
import com.raldarel.gallery.photomanager.ImagePagerAdapter;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMediaPrivate;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.PageChangeListener;
import com.raldarel.gallery.photomanager.PlaceDatabaseHolder;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.RecyclerBinLoadTask;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_ZoomOutViewPagerTransformerSuper;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen pager over the private folder (g_Constants.PRIVATE_IMAGE_LIST), opened at the
 * INT_position extra. Its actions act on the item on screen: share, unhide (RecyclerBinLoadTask
 * kind 4 copies it back to its first path), delete (DialogActionListener 5/6), and from the
 * "more" popup rename (GalleryDialogClickListener kind 5), set as wallpaper (DialogActionListener
 * 2/3/4) and the slideshow. A video page plays through the pager's play icon.
 */
public class ShowPrivateImageActivity extends BaseActivity implements View.OnClickListener {

    /** The views the listeners reach: the pager and the title, which shows the file name. */
    public static final class Binding {
        public final superHackyViewPager viewPager;
        public final TextView titleView;
        /**
         * The same TextView as titleView, so writing either changes the one title shown.
         */
        public final TextView fileNameText;

        public Binding(superHackyViewPager viewPager, TextView titleView) {
            this.viewPager = viewPager;
            this.titleView = titleView;
            this.fileNameText = titleView;
        }
    }

    public final ShowPrivateImageActivity activity = this;
    public Binding binding;
    /**
     * Starts as the launch position; later it is refreshed from the pager only when setCurrentFile
     * runs.
     */
    public int currentPosition = 0;
    /** The file an action works on; see setCurrentFile. */
    public File currentFile;
    public InputMethodManager inputMethodManager;
    public g_DBHelper dbHelper;
    public PlaceDatabaseHolder dbHolder;
    public ImagePagerAdapter imageAdapter;
    /**
     * Set only by showMenu. The rename, set-as and slideshow rows exist only inside that popup, so
     * it is non-null when their clicks arrive.
     */
    public PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glob.update_lang(this);
        setContentView(R.layout.activity_show_private_image);
        binding = new Binding((superHackyViewPager) findViewById(R.id.viewpager), (TextView) findViewById(R.id.tvTooltitle));
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        dbHelper = new g_DBHelper(this);
        dbHolder = new PlaceDatabaseHolder(this);
        dbHolder.database = new DatabaseConfig(this).getWritableDatabase();
        Bundle extras = getIntent().getExtras();
        // With no extras or no position key, the pager opens at the first item.
        currentPosition = extras == null ? 0 : extras.getInt(g_Constants.INT_position, 0);

        imageAdapter = new ImagePagerAdapter(this, 3);
        binding.viewPager.setAdapter(imageAdapter);
        binding.viewPager.setCurrentItem(currentPosition);
        binding.viewPager.setPageTransformer(true, new g_ZoomOutViewPagerTransformerSuper());
        binding.viewPager.addOnPageChangeListener(new PageChangeListener(this, 3));
        // Guards the title for an empty or shorter list, where get would throw.
        if (currentPosition < g_Constants.PRIVATE_IMAGE_LIST.size()) {
            binding.titleView.setText(new File(g_Constants.PRIVATE_IMAGE_LIST.get(currentPosition).getMediaPath()).getName());
        }

        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.img_share).setOnClickListener(this);
        findViewById(R.id.llPrivate).setOnClickListener(this);
        findViewById(R.id.llDelete).setOnClickListener(this);
        findViewById(R.id.lin_more).setOnClickListener(this);
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "showprivate_act_onCreate");
    }

    /**
     * Points currentFile at the item on screen: its hidden copy (the file that really holds the
     * photo) or, for rename, its first path, whose name carries the extension.
     */
    private superCustomMediaPrivate setCurrentFile(boolean hiddenCopy) {
        // Reads the pager rather than trusting currentPosition, since swipes may have moved it
        // since the last action.
        currentPosition = binding.viewPager.getCurrentItem();
        superCustomMediaPrivate media = g_Constants.PRIVATE_IMAGE_LIST.get(currentPosition);
        currentFile = new File(hiddenCopy ? media.getMediaNewPath() : media.getMediaPath());
        return media;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            onBackPressed();
            return;
        }
        // Back works on an empty list, but every other action stops here because setCurrentFile's
        // list lookup would fail.
        if (g_Constants.PRIVATE_IMAGE_LIST.isEmpty()) {
            return;
        }
        if (id == R.id.img_share) {
            setCurrentFile(true);
            ArrayList uris = new ArrayList();
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app, or getUriForFile throws.
            uris.add(FileProvider.getUriForFile(this, currentFile, getPackageName() + ".provider"));
            g_AppUtils.shareMultipleFile(this, uris);
            AppOpenManagerAds.check_ShowingAd = true;
        } else if (id == R.id.llPrivate) {
            superCustomMediaPrivate media = setCurrentFile(true);
            // The task gets the single on-screen item as a one-element array.
            new RecyclerBinLoadTask(this, 4).execute(new superCustomMediaPrivate[]{media});
        } else if (id == R.id.llDelete) {
            setCurrentFile(true);
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_delete);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The close icon and the confirm button get different DialogActionListener kinds (5
            // and 6); only the kind decides what each does.
            dialog.findViewById(R.id.img_close_delete).setOnClickListener(new DialogActionListener(this, dialog, 5));
            dialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new DialogActionListener(this, dialog, 6));
            dialog.show();
        } else if (id == R.id.lin_more) {
            showMenu(view);
        } else if (id == R.id.rel_rename) {
            // Dismissing the popup first keeps it from staying on screen over the rename dialog.
            popupWindow.dismiss();
            // false selects the first path, whose name is edited here.
            setCurrentFile(false);
            Dialog dialog = new Dialog(this);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_create_new);
            EditText editText = dialog.findViewById(R.id.txtNewAlbum);
            String name = currentFile.getName();
            int dot = name.lastIndexOf('.');
            // Only the part before the last dot is offered. For "trip.2020.jpg", dot is 9 and the
            // field shows "trip.2020". For ".nomedia", dot is 0, so the whole name is kept.
            editText.setText(dot > 0 ? name.substring(0, dot) : name);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.findViewById(R.id.tvCopyCancel).setOnClickListener(new DialogActionListener(this, dialog, 0));
            dialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new GalleryDialogClickListener(this, editText, dialog, 5));
            dialog.show();
            // Focus and the keyboard are handled by DelayedFocusRunnable kind 17 after 200 ms,
            // once the dialog is on screen.
            new Handler().postDelayed(new DelayedFocusRunnable(17, this, editText), 200L);
            AppOpenManagerAds.check_ShowingAd = true;
            // The dismiss listener is attached after show, so it runs when the rename dialog
            // closes by any route.
            dialog.setOnDismissListener(new DialogDismissListener4(this, dialog, 1));
        } else if (id == R.id.rel_set_as) {
            popupWindow.dismiss();
            // Items with media type 3 get no wallpaper dialog; the popup has already closed.
            if (setCurrentFile(true).getMediaType() == 3) {
                return;
            }
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.wallpaper_dialog);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.findViewById(R.id.rel_home).setOnClickListener(new DialogActionListener(this, dialog, 2));
            dialog.findViewById(R.id.rel_lock).setOnClickListener(new DialogActionListener(this, dialog, 3));
            dialog.findViewById(R.id.rel_both).setOnClickListener(new DialogActionListener(this, dialog, 4));
            // Both the close icon and the OK row use kind 1, so they act alike.
            dialog.findViewById(R.id.img_close).setOnClickListener(new DialogActionListener(this, dialog, 1));
            dialog.findViewById(R.id.lin_ok).setOnClickListener(new DialogActionListener(this, dialog, 1));
            dialog.show();
            AppOpenManagerAds.check_ShowingAd = true;
        } else if (id == R.id.rel_slideshow) {
            popupWindow.dismiss();
            Intent intent = new Intent(this, SlideShowPrivateImageActivity.class);
            // Passes the pager's live position, not currentPosition, which may be stale because no
            // setCurrentFile ran for this row.
            intent.putExtra(g_Constants.INT_position, binding.viewPager.getCurrentItem());
            startActivity(intent);
        }
    }

    /** The "more" popup: of the viewer's rows only rename, set as wallpaper and slideshow apply. */
    public void showMenu(View anchor) {
        View menu = getLayoutInflater().inflate(R.layout.popup_menu_image_show, null, false);
        // These rows of the shared popup layout are hidden here, so only rename, set as and
        // slideshow can be tapped.
        int[] hidden = {R.id.rel_crop, R.id.rel_details, R.id.rel_move, R.id.rel_rotate, R.id.relcopy, R.id.txt_bookmark};
        for (int hiddenId : hidden) {
            menu.findViewById(hiddenId).setVisibility(View.GONE);
        }
        menu.findViewById(R.id.rel_rename).setOnClickListener(this);
        menu.findViewById(R.id.rel_set_as).setOnClickListener(this);
        menu.findViewById(R.id.rel_slideshow).setOnClickListener(this);
        // The popup is focusable, so it takes input focus and back or a tap outside dismisses it.
        popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(anchor);
    }

    /** Decodes the photo at about the screen's size, for the wallpaper. */
    public Bitmap loadScaledBitmap(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The first pass fills only outWidth and outHeight, so the loop can choose a sample size
        // without decoding pixels.
        BitmapFactory.decodeFile(path, bounds);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int sampleSize = 1;
        // Doubles the sample size while halving once more still leaves both sides at least screen
        // size. For example, a 4320x7680 photo on a 1080x1920 screen goes 1→2→4 (1080x1920), then
        // stops because 540 < 1080.
        while (bounds.outWidth / (sampleSize * 2) >= metrics.widthPixels
                && bounds.outHeight / (sampleSize * 2) >= metrics.heightPixels) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onDestroy() {
        // The helper opened in onCreate is closed before the activity goes away.
        dbHelper.close();
        super.onDestroy();
    }
}
