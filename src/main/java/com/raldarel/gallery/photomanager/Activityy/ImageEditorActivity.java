/*
 * Lets the user adjust one image with a preset filter and five slider controls, previewing the
 * result live on a GPU image view while keeping a separate set of committed values. onCreate reads
 * the image path from the launching intent, decodes it, and wires the control list, the filter
 * list and the five seek bars to this activity. Moving a slider writes previewValues and rebuilds
 * the whole filter chain. saveLayout copies the preview into committed state and closeLayout
 * restores the committed state; both end in applyControl, which hides the open panel and rebuilds
 * the chain from committedValues. The static pendingAction holds the open panel's index, 1 for
 * filters and 2 to 6 for the sliders, and decides what back does, while crop results replace the
 * shown bitmap and reapply the committed chain.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.FilterGroup;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.Google_inter_ads;
import com.raldarel.gallery.photomanager.ValueFilter;
import com.raldarel.gallery.photomanager.FilterPipeline;
import com.raldarel.gallery.photomanager.MainThreadTask;
import com.raldarel.gallery.photomanager.ActivitySlideBinding;
import com.raldarel.gallery.photomanager.ControlAdapter;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.PhotoItemHolder;
import com.raldarel.gallery.photomanager.DialogCreateNewBinding;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.Marker5;
import com.raldarel.gallery.photomanager.DialogButtonListener;
import com.raldarel.gallery.photomanager.FilterAdapter;
import com.raldarel.gallery.photomanager.EditorToolbarClickListener;
import com.raldarel.gallery.photomanager.EditorPanel;
import com.raldarel.gallery.photomanager.superwidget.CustomLinearlayoutManager;
import com.raldarel.gallery.photomanager.DialogDismissListener;
import com.raldarel.gallery.photomanager.EditorClickListener;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DataBinder;
import com.raldarel.gallery.photomanager.utilsClasses.g_RecyclerItemClickListener;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.ImageProcessor;
import com.raldarel.gallery.photomanager.AdjustFilter;
import com.raldarel.gallery.photomanager.ViewFinder;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.LinkedList;
import java.util.Timer;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ImageEditorActivity extends BaseActivity implements Marker5, SeekBar.OnSeekBarChangeListener {

    /**
     * Holds the inflated views. previewView is the GPUImageView, statusHolder is the control list
     * and secondaryHolder is the filter panel. detailHolder, iconHolder, thumbnail, primaryHolder
     * and overlayView are the brightness, contrast, blur, saturation and hue panels, as
     * onProgressChanged wires them.
     */
    public PhotoItemHolder binding;
    public final ImageEditorActivity activity = this;
    public FilterAdapter filterAdapter;

    /**
     * Live values that the sliders write in onProgressChanged; onCreate sets them to 0, 1, 0, 1,
     * 0.
     */
    public final float[] previewValues = new float[5]; // [brightness, contrast, vignette, saturation, hue]
    /**
     * Values that survive closing a panel; every rebuild in applyControl and onActivityResult
     * reads these rather than previewValues.
     */
    public final float[] committedValues = new float[5]; // [brightness, contrast, vignette, saturation, hue]
    /**
     * Static, so it is shared by every instance and outlives one activity; onBackPressed and
     * closeLayout read it as the open panel's index, and applyControl sets it back to 0.
     */
    public static int pendingAction = 0;

    public File imageFile;
    public Animation slideUpAnim;
    public Animation slideDownAnim;
    public Timer timer;
    /**
     * The preset picked in the list; previews and rebuilds use appliedFilter instead, and
     * saveLayout copies this value into appliedFilter.
     */
    public int selectedFilter = 0;
    public int appliedFilter = 0;
    public Bitmap originalBitmap;
    /**
     * One saved slider position shared by all five sliders rather than one per panel; applyControl
     * converts it with the formula of whichever panel it is closing.
     */
    public int committedProgress;
    /**
     * Position of whichever seek bar reported last, including changes made by setProgress inside
     * applyControl; saveLayout takes it as committedProgress.
     */
    public int lastProgress;

    public int position;

    // Sets the visibility of each adjustment panel
    public final void setControlsVisibility(int visibility1,int visibility2,int visibility3,int visibility4,int visibility5,int visibility6) {
        ((LinearLayout) ((ActivitySlideBinding) binding.secondaryHolder).content).setVisibility(visibility1);
        ((EditorPanel) binding.detailHolder).contentLayout.setVisibility(visibility2);
        ((LinearLayout) ((DialogCreateNewBinding) binding.iconHolder).sizeField).setVisibility(visibility3);
        ((EditorPanel) binding.thumbnail).contentLayout.setVisibility(visibility4);
        ((EditorPanel) binding.primaryHolder).contentLayout.setVisibility(visibility5);
        ((EditorPanel) binding.overlayView).contentLayout.setVisibility(visibility6);
    }

    // Finds a required child view and fails with the resource name when it is missing
    private static View requireChild(View parent, int id) {
        // A missing view is reported by its resource name while onCreate runs, rather than
        // surfacing later as a null dereference.
        View child = ViewFinder.findChildViewById(id, parent);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Glob.update_lang(this);
        // Inflated with no parent; the root is cast to RelativeLayout further down, so the
        // layout's root element must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_editor, null, false);
        GPUImageView gpuImageView = (GPUImageView) requireChild(root, R.id.gpuImageView);
        ImageView imgBack = (ImageView) requireChild(root, R.id.img_back);
        LinearLayout linBlur = (LinearLayout) requireChild(root, R.id.lin_blur);
        // Each panel pairs a container with its seek bar and its value label; the blur panel uses
        // txtVignette as its label and the hue panel uses txtSharp.
        EditorPanel blurPanel = new EditorPanel(linBlur, linBlur,
                (SeekBar) requireChild(linBlur, R.id.blurSeekbar),
                (TextView) requireChild(linBlur, R.id.txtVignette), 0);
        LinearLayout linBrightness = (LinearLayout) requireChild(root, R.id.lin_brightness);
        EditorPanel brightnessPanel = new EditorPanel(linBrightness, linBrightness,
                (SeekBar) requireChild(linBrightness, R.id.brightnessSeekbar),
                (TextView) requireChild(linBrightness, R.id.txtBrightness), 0);
        LinearLayout linContrast = (LinearLayout) requireChild(root, R.id.lin_contres);
        // The contrast panel uses a different holder type, so elsewhere its seek bar is reached as
        // nameField, its label as dialogRoot and its container as sizeField.
        DialogCreateNewBinding contrastPanel = new DialogCreateNewBinding(linContrast, linContrast,
                (SeekBar) requireChild(linContrast, R.id.contrastSeekbar),
                (TextView) requireChild(linContrast, R.id.txtContrast), 8);
        LinearLayout linFilter = (LinearLayout) requireChild(root, R.id.lin_filter);
        ActivitySlideBinding filterPanel = new ActivitySlideBinding(linFilter, linFilter,
                (RecyclerView) requireChild(linFilter, R.id.recyclerViewFilter), 4);
        LinearLayout linHue = (LinearLayout) requireChild(root, R.id.lin_hue);
        EditorPanel huePanel = new EditorPanel(linHue, linHue,
                (SeekBar) requireChild(linHue, R.id.hueSeekbar),
                (TextView) requireChild(linHue, R.id.txtSharp), 1);
        LinearLayout linSaturation = (LinearLayout) requireChild(root, R.id.lin_saturation);
        EditorPanel saturationPanel = new EditorPanel(linSaturation, linSaturation,
                (SeekBar) requireChild(linSaturation, R.id.saturationSeekbar),
                (TextView) requireChild(linSaturation, R.id.txtSaturation), 1);
        RelativeLayout relBottom = (RelativeLayout) requireChild(root, R.id.rel_bottom);
        RelativeLayout relRecy = (RelativeLayout) requireChild(root, R.id.rel_recy);
        RecyclerView rvControl = (RecyclerView) requireChild(root, R.id.rvControl);
        TextView textRegular = (TextView) requireChild(root, R.id.text_regular);
        RelativeLayout toolbar = (RelativeLayout) requireChild(root, R.id.toolbar);
        TextView txtDone = (TextView) requireChild(root, R.id.txt_done);
        requireChild(root, R.id.txt_rest);
        RelativeLayout rootLayout = (RelativeLayout) root;
        binding = new PhotoItemHolder(rootLayout, gpuImageView, imgBack, blurPanel, brightnessPanel, contrastPanel,
                filterPanel, huePanel, saturationPanel, relBottom, relRecy, rvControl, textRegular, toolbar, txtDone);
        setContentView(rootLayout);
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes the status bar draw light icons; both
        // system bars are then filled with crope_bg.
        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        getWindow().setStatusBarColor(ColorUtils.getColor(getApplicationContext(), R.color.crope_bg));
        getWindow().setNavigationBarColor(ColorUtils.getColor(this, R.color.crope_bg));


        Google_inter_ads.googleinter_show(this, "Image_edit_act_onCreate");

        getIntent().getExtras();
        // Precondition: the intent must carry extras holding the path under
        // g_Constants.INT_imgPath. A null extras bundle makes this line throw, and a missing path
        // makes the File constructor throw.
        String path = getIntent().getExtras().getString(g_Constants.INT_imgPath);
        imageFile = new File(path);
        // Bundle.getInt returns 0 when the "posss" extra is absent.
        position = getIntent().getExtras().getInt("posss");
        // decodeFile returns null when the file cannot be decoded, which is why setImage below is
        // guarded; imageFile + "" yields the file's path string.
        originalBitmap = BitmapFactory.decodeFile(imageFile + "");

        ((RecyclerView) binding.statusHolder).setLayoutManager(new CustomLinearlayoutManager());
        ((RecyclerView) binding.statusHolder).setAdapter(new ControlAdapter(activity, g_DataBinder.fetchControl(this)));
        slideUpAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
        slideDownAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
        ((RecyclerView) ((ActivitySlideBinding) binding.secondaryHolder).child).setLayoutManager(new CustomLinearlayoutManager());
        filterAdapter = new FilterAdapter(activity, g_DataBinder.fetchFilterData());
        ((RecyclerView) ((ActivitySlideBinding) binding.secondaryHolder).child).setAdapter(filterAdapter);
        ((EditorPanel) binding.detailHolder).seekBar.setOnSeekBarChangeListener(this);
        ((SeekBar) ((DialogCreateNewBinding) binding.iconHolder).nameField).setOnSeekBarChangeListener(this);
        ((EditorPanel) binding.thumbnail).seekBar.setOnSeekBarChangeListener(this);
        ((EditorPanel) binding.primaryHolder).seekBar.setOnSeekBarChangeListener(this);
        ((EditorPanel) binding.overlayView).seekBar.setOnSeekBarChangeListener(this);
        binding.infoView.setOnClickListener(new EditorClickListener(this, 0));
        ((RecyclerView) binding.statusHolder).addOnItemTouchListener(new g_RecyclerItemClickListener(activity, new EditorToolbarClickListener(this)));
        // Both arrays start at brightness 0, contrast 1, vignette 0, saturation 1 and hue 0. By
        // the slider formulas, brightness 0 and saturation 1 each correspond to progress 50.
        previewValues[0] = committedValues[0] = 0f;
        previewValues[1] = committedValues[1] = 1f;
        previewValues[2] = committedValues[2] = 0f;
        previewValues[3] = committedValues[3] = 1f;
        previewValues[4] = committedValues[4] = 0f;
        getIntent().getExtras();

        // If the file could not be decoded, the view is left without an image, but the rest of
        // setup still runs.
        if (originalBitmap != null) {
            ((GPUImageView) this.binding.previewView).setImage(originalBitmap);
        }
        timer = new Timer();
        binding.metaHolder.setOnClickListener(new EditorClickListener(this,1));
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "imgedit_act_onCreat");


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Bundle bundle = new Bundle();
        MyApplication.firebaseAnalytics.logEvent(bundle, "imgedit_act_onDestroy");
        System.gc();
        // If onCreate threw before the timer was assigned, timer is null and the catch absorbs
        // that failure, so onDestroy still finishes.
        try {
            timer.cancel();
        } catch (Exception unused) {
        }

    }


    // ----------- Filter Apply -----------
    public final void applyControl(int index) {
        // For index 1 to 6, closes that panel: it recomputes the slider's committed value from
        // committedProgress and resets the bar. It then rebuilds the chain from committedValues;
        // index 0, or any other value, matches no case and only rebuilds. setProgress fires
        // onProgressChanged, which sets a preview chain first; the setFilter after the switch
        // replaces it with the committed chain, so that order must stay.
        switch (index) {
            case 1: // Filter
                // Moves the filter list's highlight back to the saved preset, stored as a string.
                filterAdapter.selectedPosition = String.valueOf(appliedFilter);
                filterAdapter.notifyDataSetChanged();
                ((LinearLayout) ((ActivitySlideBinding) binding.secondaryHolder).content).startAnimation(slideDownAnim);
                ((LinearLayout) ((ActivitySlideBinding) binding.secondaryHolder).content).setVisibility(g_Constants.dGoneLayout);
                break;
            case 2: // Brightness
                // For progress 70, -0.5 + 0.70 gives 0.2; progress 0 gives -0.5 and progress 100
                // gives 0.5.
                committedValues[0] = (-0.5f + (committedProgress * 1.0f / 100 * 1.0f));
                ((EditorPanel) binding.detailHolder).label.setText(String.valueOf(committedProgress));
                ((EditorPanel) binding.detailHolder).contentLayout.startAnimation(slideDownAnim);
                ((EditorPanel) binding.detailHolder).contentLayout.setVisibility(g_Constants.dGoneLayout);
                ((EditorPanel) binding.detailHolder).seekBar.setProgress(committedProgress);
                break;
            case 3: // Contrast
                // The 1.6f factor keeps this in float math: progress 0 gives 0.4, 50 gives 1.2 and
                // 100 gives 2.0.
                committedValues[1] = (0.4f + (1.6f * committedProgress / 100));
                ((TextView) ((DialogCreateNewBinding) binding.iconHolder).dialogRoot).setText(String.valueOf(committedProgress));
                ((LinearLayout) ((DialogCreateNewBinding) binding.iconHolder).sizeField).startAnimation(slideDownAnim);
                ((LinearLayout) ((DialogCreateNewBinding) binding.iconHolder).sizeField).setVisibility(g_Constants.dGoneLayout);
                ((SeekBar) ((DialogCreateNewBinding) binding.iconHolder).nameField).setProgress(committedProgress);
                break;
            case 4: // Blur
                // Progress 30 gives 0.3, so this value runs from 0 to 1 across progress 0 to 100.
                committedValues[2] = (0f + (committedProgress * 1.0f / 100));
                ((EditorPanel) binding.thumbnail).label.setText(String.valueOf(committedProgress));
                ((EditorPanel) binding.thumbnail).contentLayout.startAnimation(slideDownAnim);
                ((EditorPanel) binding.thumbnail).contentLayout.setVisibility(g_Constants.dGoneLayout);
                ((EditorPanel) binding.thumbnail).seekBar.setProgress(committedProgress);
                break;
            case 5: // Saturation
                // Progress 50 gives 1.0 and progress 100 gives 2.0.
                committedValues[3] = 0f + (committedProgress * 1.0f / 100 * 2.0f);
                ((EditorPanel) binding.primaryHolder).label.setText(String.valueOf(committedProgress));
                ((EditorPanel) binding.primaryHolder).contentLayout.startAnimation(slideDownAnim);
                ((EditorPanel) binding.primaryHolder).contentLayout.setVisibility(g_Constants.dGoneLayout);
                ((EditorPanel) binding.primaryHolder).seekBar.setProgress(committedProgress);
                break;
            case 6: // Hue
                // Progress 25 gives 90 and progress 100 gives 360.
                committedValues[4] = (0f + (360f * committedProgress / 100));
                ((EditorPanel) binding.overlayView).label.setText(String.valueOf(committedProgress));
                ((EditorPanel) binding.overlayView).contentLayout.startAnimation(slideDownAnim);
                ((EditorPanel) binding.overlayView).contentLayout.setVisibility(g_Constants.dGoneLayout);
                ((EditorPanel) binding.overlayView).seekBar.setProgress(committedProgress);
                break;
        }

        // Chain order is fixed: the preset first, then brightness, contrast, the ValueFilter for
        // index 2, saturation and hue. The same block appears twice in onActivityResult and once
        // in onProgressChanged, so a change of order or mapping must be made in all four places.
        LinkedList filters = new LinkedList<>();
        filters.add(g_DataBinder.applyFilter(activity, appliedFilter));
        filters.add(new AdjustFilter(committedValues[0], 0));
        filters.add(new AdjustFilter(committedValues[1], 1));
        filters.add(new ValueFilter(committedValues[2]));
        filters.add(new AdjustFilter(committedValues[3], 3));
        filters.add(new AdjustFilter(committedValues[4], 2));

        ((GPUImageView) binding.previewView).setFilter(new FilterGroup(filters));
        // Clearing this marks no panel open, so the next back press shows the exit dialog.
        pendingAction=0;
    }

    // ----------- onActivityResult -----------
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UCrop path: the bitmap is loaded from the returned Uri. A load failure is swallowed and
        // leaves bm null, so the view keeps its current image.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            Bitmap bm = null;
            if (resultUri != null) {
                try {
                    bm = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                } catch (Exception e) {
                }
            }
            if (bm != null) {
                // drop the current image before showing the cropped one
                ImageProcessor gpuImage = ((GPUImageView) binding.previewView).getGPUImage();
                FilterPipeline pipeline = gpuImage.pipeline;
                pipeline.runOnDraw(new MainThreadTask(pipeline, 3));
                gpuImage.currentBitmap = null;
                gpuImage.requestRender();
                ((GPUImageView) binding.previewView).setImage(bm);

                // Reapplies the committed chain, not previewValues, so the cropped bitmap shows
                // the saved edits.
                LinkedList filters = new LinkedList<>();
                filters.add(g_DataBinder.applyFilter(activity, appliedFilter));
                filters.add(new AdjustFilter(committedValues[0], 0));
                filters.add(new AdjustFilter(committedValues[1], 1));
                filters.add(new ValueFilter(committedValues[2]));
                filters.add(new AdjustFilter(committedValues[3], 3));
                filters.add(new AdjustFilter(committedValues[4], 2));

                ((GPUImageView) binding.previewView).setFilter(new FilterGroup(filters));
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
        }

        // This check runs independently of the one above. For request code 258 it takes the bitmap
        // from the static g_Constants.dCropBitmap instead of a result Uri, and a null there leaves
        // the image as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 258: {

                    if (g_Constants.dCropBitmap != null) {
                        // drop the current image before showing the cropped one
                        ImageProcessor gpuImage = ((GPUImageView) binding.previewView).getGPUImage();
                        FilterPipeline pipeline = gpuImage.pipeline;
                        pipeline.runOnDraw(new MainThreadTask(pipeline, 3));
                        gpuImage.currentBitmap = null;
                        gpuImage.requestRender();
                        ((GPUImageView) binding.previewView).setImage(g_Constants.dCropBitmap);

                        LinkedList filters = new LinkedList<>();
                        filters.add(g_DataBinder.applyFilter(activity, appliedFilter));
                        filters.add(new AdjustFilter(committedValues[0], 0));
                        filters.add(new AdjustFilter(committedValues[1], 1));
                        filters.add(new ValueFilter(committedValues[2]));
                        filters.add(new AdjustFilter(committedValues[3], 3));
                        filters.add(new AdjustFilter(committedValues[4], 2));

                        ((GPUImageView) binding.previewView).setFilter(new FilterGroup(filters));
                    }
                }
            }
            // The superclass is called only for RESULT_OK; every other result code stops here.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onBackPressed() {
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "imgedit_act_onBack");
        // A nonzero pendingAction means an adjustment panel is open; back then closes it through
        // closeLayout and leaves the dialog for a later press.
        if(pendingAction!=0)
        {
            closeLayout(null);
            return;
        }
        Glob.applySavedTheme(this, Glob.savedTheme);
        // The exit dialog fills the screen, has a transparent background and is anchored to the
        // bottom. Its cancel and confirm buttons get DialogButtonListener codes 2 and 3 and its
        // dismiss listener gets code 1, while the save dialog in onOptionsItemSelected uses 0, 1
        // and 0.
        Dialog managePlaylistDialog = new Dialog(ImageEditorActivity.this);
        managePlaylistDialog.setContentView(R.layout.dialog_back);
        managePlaylistDialog.getWindow().setGravity(Gravity.BOTTOM);
        managePlaylistDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        managePlaylistDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        managePlaylistDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        // Dialog.findViewById finds these buttons only because setContentView ran first, so that
        // order must stay.
        TextView newPlaylistBtn = managePlaylistDialog.findViewById(R.id.txtDialogConfirm);
        ImageView cancelBtn = managePlaylistDialog.findViewById(R.id.tvCopyCancel);
        cancelBtn.setOnClickListener(new DialogButtonListener(this, managePlaylistDialog, 2));
        newPlaylistBtn.setOnClickListener(new DialogButtonListener(this, managePlaylistDialog, 3));
        managePlaylistDialog.show();
        managePlaylistDialog.setOnDismissListener(new DialogDismissListener(1));
        AppOpenManagerAds.check_ShowingAd = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    // ----------- Options Menu -----------
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow goes through onBackPressed, so an open panel is closed before any exit
        // dialog appears.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.menu_done) {
            // Save dialog, built like the exit dialog but from the dialog_save layout.
            Dialog managePlaylistDialog = new Dialog(this);
            managePlaylistDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            managePlaylistDialog.setContentView(R.layout.dialog_save);
            managePlaylistDialog.getWindow().setGravity(Gravity.BOTTOM);
            managePlaylistDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            managePlaylistDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            managePlaylistDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
            TextView newPlaylistBtn = managePlaylistDialog.findViewById(R.id.txtDialogConfirm);
            ImageView cancelBtn = managePlaylistDialog.findViewById(R.id.tvCopyCancel);
            cancelBtn.setOnClickListener(new DialogButtonListener(this, managePlaylistDialog, 0));
            newPlaylistBtn.setOnClickListener(new DialogButtonListener(this, managePlaylistDialog, 1));
            managePlaylistDialog.show();
            AppOpenManagerAds.check_ShowingAd = true;
            managePlaylistDialog.setOnDismissListener(new DialogDismissListener(0));

        }
        // Both branches still return the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Cancel path for the open panel, also reached from onBackPressed with a null view; the view
     * argument is not read.
     */
    public void closeLayout(View view) {
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "imagedit_act_function_cancel");
        // apply last committed rules: applyControl commits the slider value the panel opened with
        // (0 for a panel never saved) and resetting the slider rewrites previewValues, so both are
        // set back afterwards
        float[] kept = committedValues.clone();
        applyControl(pendingAction);
        for (int i = 0; i < previewValues.length; i++) {
            previewValues[i] = committedValues[i] = kept[i];
        }
        // Index 0 matches no case in applyControl, so this call only rebuilds the chain from the
        // restored committedValues and clears pendingAction again.
        applyControl(0);
    }

    /**
     * Commit path: copies the live slider and preset state into the committed fields, then
     * applyControl closes the panel and converts committedProgress again. For example, dragging
     * brightness to 70 leaves lastProgress at 70 and previewValues[0] at 0.2. Saving then sets
     * committedProgress to 70, and applyControl(2) recomputes 0.2 and leaves the bar at 70.
     */
    public void saveLayout(View view) {
        Glob.showtoast(activity, activity.getString(R.string.toast_filter_applay));
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "imagedit_act_function_save");
        // commit current preview
        committedProgress = lastProgress;
        appliedFilter = selectedFilter;
        for (int i = 0; i < previewValues.length; i++) {
            committedValues[i] = previewValues[i];
        }
        applyControl(pendingAction);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so setProgress calls from applyControl land here too and
        // overwrite previewValues and lastProgress; the formulas match those in applyControl.
        int id = seekBar.getId();
        switch (id) {
            case R.id.brightnessSeekbar:
                previewValues[0] = (-0.5f + (progress * 1.0f / 100 * 1.0f));
                ((EditorPanel) binding.detailHolder).label.setText(String.valueOf(progress));
                break;
            case R.id.blurSeekbar:
                previewValues[2] = (0f + (progress * 1.0f / 100));
                ((EditorPanel) binding.thumbnail).label.setText(String.valueOf(progress));
                break;
            case R.id.contrastSeekbar:
                previewValues[1] = (0.4f + (1.6f * progress / 100));
                ((TextView) ((DialogCreateNewBinding) binding.iconHolder).dialogRoot).setText(String.valueOf(progress));
                break;
            case R.id.saturationSeekbar:
                previewValues[3] = 0f + (progress * 1.0f / 100 * 2.0f);
                ((EditorPanel) binding.primaryHolder).label.setText(String.valueOf(progress));
                break;
            case R.id.hueSeekbar:
                previewValues[4] = (0f + (360f * progress / 100));
                ((EditorPanel) binding.overlayView).label.setText(String.valueOf(progress));
                break;
            // An unrecognised id changes no value, but the chain is still rebuilt and the progress
            // is still recorded.
            default:
                break;
        }
        // The preview chain pairs the saved preset appliedFilter, not selectedFilter, with the
        // live slider values.
        LinkedList filters = new LinkedList<>();
        filters.add(g_DataBinder.applyFilter(activity, appliedFilter));
        filters.add(new AdjustFilter(previewValues[0], 0));
        filters.add(new AdjustFilter(previewValues[1], 1));
        filters.add(new ValueFilter(previewValues[2]));
        filters.add(new AdjustFilter(previewValues[3], 3));
        filters.add(new AdjustFilter(previewValues[4], 2));

        ((GPUImageView) binding.previewView).setFilter(new FilterGroup(filters));
        lastProgress = progress;
    }

    /**
     * Touch start and stop need no work, since every update happens per progress change.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
