/*
 * Decodes an image from a Uri on a background thread at a size derived from the screen, reads its
 * EXIF rotation, and hands the result to a CropImageView. The constructor takes the context and
 * target size from the view. doInBackground returns a BitmapLoadResult, an error result, or null
 * when cancelled. onPostExecute clears the view's loadTask, updates its loading state and applies
 * the bitmap, and recycles the bitmap when no live view took it.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.raldarel.gallery.photomanager.new_cropper.CropImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public final class BitmapLoadTask extends AsyncTask {
    /**
     * Held weakly so a running decode does not keep a discarded view reachable; onPostExecute must
     * cope with get() returning null.
     */
    public final WeakReference viewRef;
    public final Context context;
    public final Uri uri;
    public final int reqWidth;
    public final int reqHeight;

    public BitmapLoadTask(CropImageView cropImageView, Uri uri) {
        this.uri = uri;
        this.viewRef = new WeakReference<>(cropImageView);
        this.context = cropImageView.getContext();
        DisplayMetrics metrics = cropImageView.getResources().getDisplayMetrics();
        // Above density 1 the target shrinks by the density: a 1080x1920 screen at density 3 gives
        // reqWidth 360 and reqHeight 640. At density 1 or below the full pixel size is used.
        double densityAdj = metrics.density > 1 ? (double) (1 / metrics.density) : 1.0;
        this.reqWidth = (int) (densityAdj * (double) metrics.widthPixels);
        this.reqHeight = (int) (densityAdj * (double) metrics.heightPixels);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        try {
            // Cancellation is checked before and after the decode, so a cancelled task returns
            // null and skips the EXIF read.
            if (!this.isCancelled()) {
                BitmapFrame decodeResult = BitmapUtils.decodeSampledBitmap(
                        this.context, this.uri, this.reqWidth, this.reqHeight
                );
                if (!this.isCancelled()) {
                    Bitmap orgBitmap = decodeResult.bitmap;
                    // Defaults to rotation 0, so a null stream or a failed EXIF read still yields
                    // a usable result.
                    BitmapFrame rotateResult = new BitmapFrame(orgBitmap, 0);

                    try {
                        // A second stream is opened from the same Uri for the EXIF reader; any
                        // failure here is swallowed and only loses the rotation.
                        InputStream is = this.context.getContentResolver().openInputStream(this.uri);
                        if (is != null) {
                            int degrees = new ExifReader(is).rotation;
                            try {
                                is.close();
                            } catch (Exception ignored) {
                            }
                            rotateResult = new BitmapFrame(orgBitmap, degrees);
                        }
                    } catch (Exception ignored) {
                    }
                    return new BitmapLoadResult(this.uri, rotateResult.bitmap, decodeResult.rotation, rotateResult.rotation);
                }
            }
            return null;
        } catch (Exception e) {
            // Decode failures become an error result instead of propagating, so onPostExecute
            // still runs and clears the view's loadTask.
            return new BitmapLoadResult(this.uri, e);
        }
    }

    @Override
    public final void onPostExecute(Object resultObject) {
        BitmapLoadResult result = (BitmapLoadResult) resultObject;
        // A null result comes from a cancelled background run, and there is nothing to apply or
        // recycle.
        if (result != null) {
            boolean completed = false;
            if (!this.isCancelled()) {
                CropImageView cropImageView = (CropImageView) this.viewRef.get();
                if (cropImageView != null) {
                    cropImageView.loadTask = null;
                    cropImageView.updateLoadingState();
                    if (result.error == null) {
                        cropImageView.loadedSampleSize = result.sampleSize;
                        cropImageView.setBitmap(result.bitmap, 0, result.uri, result.sampleSize, result.rotationDegrees);
                    }

                    // Set even when result.error is present; the bitmap is recycled only when the
                    // task was cancelled or the view was already collected.
                    completed = true;
                }
            }

            if (!completed && result.bitmap != null) {
                result.bitmap.recycle();
            }

        }
    }
}
