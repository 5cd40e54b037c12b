/*
 * Handles clicks for the crop screen, with one listener class serving three roles chosen by the
 * integer passed at construction. Role 0 drives the toolbar: each crop-mode button resets the icon
 * tints, whitens its own icon and sets the crop view's mode, while the done button writes the
 * cropped bitmap as a JPEG beside the source file and hands its path to the editor screen. Role 1
 * closes the screen, and any other value loads the image named in the launching intent into the
 * crop view. That load must run before done, because saving reads the activity's imageFile, which
 * the load sets.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.bumptech.glide.Glide;
import com.isseiaoki.simplecropview.CropImageView;
import com.raldarel.gallery.photomanager.Activityy.ImageEditorActivity;
import com.raldarel.gallery.photomanager.crop.CropActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Holds no state beyond its two final fields, and the type field fixes which branch of onClick
 * each instance runs.
 */
public final class CropClickListener implements View.OnClickListener {

    // 0: crop toolbar buttons, 1: close, otherwise: initial image load
    public final int type;
    /**
     * The crop screen whose views, crop view and file fields each branch reads or writes directly.
     */
    public final CropActivity activity;

    public CropClickListener(CropActivity cropActivity, int i) {
        this.type = i;
        this.activity = cropActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // FREE is used both by the free button and by the initial load, so the screen opens with
        // free-form cropping selected.
        CropMode cropMode = CropMode.FREE;
        int i = this.type;
        CropActivity cropActivity = this.activity;
        switch (i) {
            case 0:
                int id = v.getId();
                // Every id other than done is handled inside this switch and returns, so only the
                // done button falls through to the save code below; an id matching no case returns
                // without any effect.
                if (id != R.id.txt_done) {
                    switch (id) {
                        case R.id.button16_9:
                            // Tints are reset before the pressed icon is whitened, so the reset
                            // does not overwrite the new highlight.
                            cropActivity.setUnselectedTint();
                            WindowUtils2.setImageTint(cropActivity, R.color.white, cropActivity.ratio16x9Icon);
                            cropActivity.cropImageView.setCropMode(CropMode.RATIO_16_9);
                            return;
                        case R.id.button1_1:
                            cropActivity.setUnselectedTint();
                            WindowUtils2.setImageTint(cropActivity, R.color.white, cropActivity.freeButton1x1Icon);
                            cropActivity.cropImageView.setCropMode(CropMode.SQUARE);
                            return;
                        case R.id.button3_4:
                            cropActivity.setUnselectedTint();
                            WindowUtils2.setImageTint(cropActivity, R.color.white, cropActivity.ratio3x4Icon);
                            cropActivity.cropImageView.setCropMode(CropMode.RATIO_3_4);
                            return;
                        case R.id.button4_3:
                            cropActivity.setUnselectedTint();
                            WindowUtils2.setImageTint(cropActivity, R.color.white, cropActivity.ratio4x3Icon);
                            cropActivity.cropImageView.setCropMode(CropMode.RATIO_4_3);
                            return;
                        case R.id.button9_16:
                            cropActivity.setUnselectedTint();
                            WindowUtils2.setImageTint(cropActivity, R.color.white, cropActivity.ratio9x16Icon);
                            cropActivity.cropImageView.setCropMode(CropMode.RATIO_9_16);
                            return;
                        case R.id.buttonCircle:
                            cropActivity.setUnselectedTint();
                            WindowUtils2.setImageTint(cropActivity, R.color.white, cropActivity.circleIcon);
                            cropActivity.cropImageView.setCropMode(CropMode.CIRCLE);
                            return;
                        case R.id.buttonCustom:
                            cropActivity.setUnselectedTint();
                            WindowUtils2.setImageTint(cropActivity, R.color.white, cropActivity.customIcon);
                            // custom 7:5 ratio
                            CropImageView cropImageView = cropActivity.cropImageView;
                            int rotation = cropImageView.mAnimationDurationMillis;
                            cropImageView.mCropMode = CropMode.CUSTOM;
                            cropImageView.mCustomRatio = new PointF(7, 5);
                            cropImageView.recalculateFrameRect(rotation);
                            return;
                        case R.id.buttonFitImage:
                            cropActivity.setUnselectedTint();
                            WindowUtils2.setImageTint(cropActivity, R.color.white, cropActivity.fitImageIcon);
                            // The fit-image and circle-square buttons also whiten their text
                            // labels as well as their icons.
                            cropActivity.fitImageText.setTextColor(cropActivity.getResources().getColor(R.color.white));
                            cropActivity.cropImageView.setCropMode(CropMode.FIT_IMAGE);
                            return;
                        case R.id.buttonFree:
                            // Records the free selection in the shared Glob state before the view
                            // switches to free mode.
                            Glob.crop_mode = 1;
                            cropActivity.setUnselectedTint();
                            WindowUtils2.setImageTint(cropActivity, R.color.white, cropActivity.freeIcon);
                            cropActivity.cropImageView.setCropMode(cropMode);
                            return;
                        default:
                            switch (id) {
                                case R.id.buttonShowCircleButCropAsSquare:
                                    cropActivity.setUnselectedTint();
                                    WindowUtils2.setImageTint(cropActivity, R.color.white, cropActivity.squareCircleIcon);
                                    cropActivity.squareCircleText.setTextColor(cropActivity.getResources().getColor(R.color.white));
                                    cropActivity.cropImageView.setCropMode(CropMode.CIRCLE_SQUARE);
                                    return;
                                default:
                                    return;
                                case R.id.img_roate_lext:
                                    // The rotation buttons reset the tints without highlighting
                                    // any icon, then rotate the image in the crop view.
                                    cropActivity.setUnselectedTint();
                                    cropActivity.cropImageView.rotateImage(4);
                                    return;
                                case R.id.img_rotate_right:
                                    cropActivity.setUnselectedTint();
                                    cropActivity.cropImageView.rotateImage(1);
                                    return;
                            }
                    }
                }
                // The shared Glob flag is set as soon as saving begins, before any file is
                // written.
                Glob.corp_value_save = true;
                // The output goes in the same folder as the source image, named IMG_ +
                // g_AppUtils.getTimeNow() + .jpg. A second save that yields the same time text
                // overwrites the earlier file, because FileOutputStream truncates an existing
                // file.
                File parentFile = cropActivity.imageFile.getParentFile();
                StringBuilder sb = new StringBuilder();
                sb.append("IMG_");
                sb.append(g_AppUtils.getTimeNow());
                sb.append(".jpg");
                cropActivity.outputFile = new File(parentFile, sb.toString());
                FileOutputStream fileOutputStream = null;
                try {
                    File file = cropActivity.outputFile;
                    // A missing folder or a refused write shows up here as FileNotFoundException
                    // and is rethrown unchecked, so the click ends in an exception.
                    fileOutputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    throw new RuntimeException(e);
                }
                String path = cropActivity.outputFile.getAbsolutePath();
                Intent intent = new Intent(cropActivity, ImageEditorActivity.class);
                // Quality 100 is the highest JPEG setting. The stream is closed only after
                // compress returns, so the file is complete before its path is passed on.
                cropActivity.cropImageView.getCroppedBitmap().compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                // The editor receives the saved file's absolute path and the activity's position
                // under the key posss, and then the crop screen finishes.
                intent.putExtra(g_Constants.INT_imgPath, path);
                intent.putExtra("posss", cropActivity.position);
                cropActivity.startActivity(intent);
                cropActivity.finish();
                cropActivity.setUnselectedTint();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "crop_act_save_click");
                return;
            case 1:
                // The close role finishes the screen without saving anything.
                cropActivity.finish();
                return;
            default:
                cropActivity.getIntent().getExtras();
                cropActivity.getWindowManager();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                cropActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The launching intent must carry extras that include INT_imgPath. If it has no
                // extras, getExtras returns null; if the key is absent, new File receives null.
                // Either way this line throws.
                String imagePath = cropActivity.getIntent().getExtras().getString(g_Constants.INT_imgPath);
                cropActivity.imageFile = new File(imagePath);
                // load the image file as a bitmap into the crop view
                GlideRequestManager requestManager = Glide.getRetriever(cropActivity).get(cropActivity);
                Context context = requestManager.context;
                Glide glide = requestManager.glide;
                // Builds a request that decodes to Bitmap from the request manager's Glide
                // instance and context, and loads the file set above.
                GlideRequestBuilder requestBuilder = new GlideRequestBuilder(glide, requestManager, Bitmap.class, context).apply(GlideRequestManager.DECODE_TYPE_BITMAP).load(cropActivity.imageFile);
                // The decoded bitmap is handed to a CropLoadListener built around this listener.
                requestBuilder.into(new CropLoadListener(this, 1), requestBuilder);
                // Sets the starting highlight and mode to free, as the free button does, except
                // that Glob.crop_mode is left untouched here.
                cropActivity.setUnselectedTint();
                WindowUtils2.setImageTint(cropActivity, R.color.white, cropActivity.freeIcon);
                cropActivity.cropImageView.setCropMode(cropMode);
                return;
        }
    }
}
