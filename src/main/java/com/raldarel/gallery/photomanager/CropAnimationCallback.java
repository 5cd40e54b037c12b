/*
 * Drives the rotate-and-scale animation of a CropImageView from progress callbacks. onStart marks
 * the view as rotating. Each onProgress call sets angle and scale by linear interpolation from the
 * start values and redraws. onComplete writes the final values, clears the cached initial frame
 * scale and lays the view out again before the rotating flag is cleared.
 */
package com.raldarel.gallery.photomanager;

import com.isseiaoki.simplecropview.CropImageView;

public final class CropAnimationCallback
    implements ProgressListener
{

    public final CropImageView cropView;
    public final float startX;
    public final float deltaX;
    public final float startY;
    public final float deltaY;
    public final float targetAngle;
    public final float startAngle;


    public CropAnimationCallback(CropImageView cropimageview, float f, float f1, float f2, float f3, float f4, float f5)
    {
        cropView = cropimageview;
        startX = f;
        deltaX = f1;
        startY = f2;
        deltaY = f3;
        targetAngle = f4;
        startAngle = f5;
    }

    @Override
    public final void onStart()
    {
        CropImageView cropimageview = cropView;
        cropimageview.mIsRotating = true;
    }

    @Override
    public final void onProgress(float f)
    {
        CropImageView cropimageview = cropView;
        cropimageview.mAngle = f * deltaX + startX;
        cropimageview.mScale = f * deltaY + startY;
        cropimageview.setMatrix();
        cropimageview.invalidate();
    }

    @Override
    public final void onComplete()
    {
        CropImageView cropimageview = cropView;
        cropimageview.mAngle = targetAngle % 360f;
        cropimageview.mScale = startAngle;
        // Nulling mInitialFrameScale before setupLayout makes the layout pass work out the frame
        // scale again for the new angle.
        cropimageview.mInitialFrameScale = null;
        cropimageview.setupLayout(cropimageview.mViewWidth, cropimageview.mViewHeight);
        cropimageview.mIsRotating = false;
    }
}
