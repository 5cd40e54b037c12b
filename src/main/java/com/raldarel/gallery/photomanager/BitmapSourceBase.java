/*
 * Decodes an image in the background into a bitmap sized for a FilterPipeline's output, then hands
 * it to a target processor on the main thread. doInBackground first picks a target size. It then
 * calls decodeBitmap once for bounds and once with a sample size, and rotates the result by
 * getRotationDegrees. Next it scales the bitmap to fit or to fill and, for CENTER_CROP, cuts out
 * the center. onPostExecute installs the result on the target, and subclasses supply only the
 * decoding and the rotation.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.view.WindowManager;

import java.io.IOException;

public abstract class BitmapSourceBase extends AsyncTask {
    /**
     * Supplies the pipeline, scale type, current bitmap and context used to size the decode, while
     * target receives the finished bitmap.
     */
    public final ImageProcessor request;
    public final ImageProcessor target;
    /**
     * Set in doInBackground from the pipeline's output size or, when that is unset, from the
     * request's current bitmap or else the display.
     */
    public int targetWidth;
    public int targetHeight;

    public BitmapSourceBase(ImageProcessor request2, ImageProcessor target2) {
        this.request = request2;
        this.target = target2;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] voidArr) {
        int height;
        int width;
        Bitmap bitmap = null;
        FilterPipeline imageState = this.request.pipeline;
        // Waits up to 3 seconds for the pipeline to publish its output width; an interrupt is
        // printed and sizing goes on with whatever is set.
        if (imageState != null && imageState.outputWidth == 0) {
            try {
                synchronized (imageState.sizeLock) {
                    this.request.pipeline.sizeLock.wait(3000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // A zero output size counts as unset, and each dimension falls back on its own.
        if (this.request.pipeline == null || this.request.pipeline.outputWidth == 0) {
            if (this.request.currentBitmap != null) {
                width = this.request.currentBitmap.getWidth();
            } else {
                width = ((WindowManager) this.request.context.getSystemService("window")).getDefaultDisplay().getWidth();
            }
            this.targetWidth = width;
        } else {
            this.targetWidth = this.request.pipeline.outputWidth;
        }
        if (this.request.pipeline == null || this.request.pipeline.outputHeight == 0) {
            if (this.request.currentBitmap != null) {
                height = this.request.currentBitmap.getHeight();
            } else {
                height = ((WindowManager) this.request.context.getSystemService("window")).getDefaultDisplay().getHeight();
            }
            this.targetHeight = height;
        } else {
            this.targetHeight = this.request.pipeline.outputHeight;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass: only outWidth and outHeight are read afterwards, and the returned
        // bitmap is ignored.
        decodeBitmap(options);
        int roots = 1;
        while (true) {
            boolean keepShrinking = false;
            // Raises the divisor while the divided size still exceeds the target in both
            // dimensions for CENTER_CROP, or in either dimension otherwise. For example, 4000x3000
            // into 1000x800 without crop stops at 4, where 1000 and 750 both fit, giving sample
            // size 3.
            boolean stretch = options.outWidth / roots > this.targetWidth;
            boolean heightExceeds = options.outHeight / roots > this.targetHeight;
            if (this.request.scaleType == ScaleType.CENTER_CROP ? !(!stretch || !heightExceeds) : !((!stretch) && (!heightExceeds))) {
                keepShrinking = true;
            }
            if (!keepShrinking) {
                break;
            }
            roots++;
        }
        // Step back to the last sample size at which the image still exceeded the target.
        int roots2 = roots - 1;
        // When the image already fits at divisor 1, the loop breaks at 1, and this clamps the
        // resulting 0 up to 1.
        if (roots2 < 1) {
            roots2 = 1;
        }
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inSampleSize = roots2;
        // RGB_565 stores two bytes per pixel and drops alpha.
        options2.inPreferredConfig = Bitmap.Config.RGB_565;
        options2.inPurgeable = true;
        options2.inTempStorage = new byte[32768];
        Bitmap bitmap2 = decodeBitmap(options2);
        if (bitmap2 != null) {
            try {
                // An IOException from the rotation lookup leaves the bitmap unrotated.
                int rotationDegree = getRotationDegrees();
                if (rotationDegree != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate((float) rotationDegree);
                    Bitmap temp = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);
                    // The unrotated bitmap is recycled only after the rotated copy exists.
                    bitmap2.recycle();
                    bitmap2 = temp;
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }

            float dx = (float) bitmap2.getWidth();
            float dy = (float) bitmap2.getHeight();
            float scaledWidth = (float) this.targetWidth;
            float scaledHeight = (float) this.targetHeight;
            // Each ratio says how many times the bitmap exceeds the target along that axis.
            // CENTER_CROP scales by the smaller ratio so both sides cover the target, and fit mode
            // by the larger so both sides fit. For example, 1333x1000 into 1000x800 gives ratios
            // 1.33 and 1.25, so crop yields 1066x800 and fit yields 1000x750.
            float dratio = dx / scaledWidth;
            float ratio = dy / scaledHeight;
            if (this.request.scaleType == ScaleType.CENTER_CROP ? dratio > ratio : dratio < ratio) {
                scaledWidth = scaledHeight / dy * dx;
            } else {
                scaledHeight = scaledWidth / dx * dy;
            }
            int[] measuredDimensions = new int[]{Math.round(scaledWidth), Math.round(scaledHeight)};
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap2, measuredDimensions[0], measuredDimensions[1], true);
            // createScaledBitmap can return its input unchanged, so the source is recycled only
            // when a new bitmap was made.
            if (scaledBitmap != bitmap2) {
                bitmap2.recycle();
                System.gc();
                bitmap2 = scaledBitmap;
            }
            if (this.request.scaleType == ScaleType.CENTER_CROP) {
                // Half the overflow is cut from each side. For 1066x800 into 1000x800, cropX is
                // 66, so the region starts at x 33 with size 1000x800, exactly the target.
                int cropX = measuredDimensions[0] - this.targetWidth;
                int cropY = measuredDimensions[1] - this.targetHeight;
                bitmap2 = Bitmap.createBitmap(bitmap2, cropX / 2, cropY / 2, measuredDimensions[0] - cropX, measuredDimensions[1] - cropY);
                // createBitmap can also return its input, so the scaled bitmap is recycled only
                // when the crop produced a new one.
                if (bitmap2 != scaledBitmap) {
                    scaledBitmap.recycle();
                }
            }
            bitmap = bitmap2;
        }
        return bitmap;
    }

    /**
     * Degrees passed to Matrix.postRotate for the decoded bitmap; 0 skips rotation.
     */
    public abstract int getRotationDegrees() throws IOException;

    /**
     * Called twice per run, first with inJustDecodeBounds set, so implementations must honour the
     * options given. A null result from the second call makes the task return null.
     */
    public abstract Bitmap decodeBitmap(BitmapFactory.Options options);

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object bitmap) {
        Bitmap bitmap2 = (Bitmap) bitmap;
        super.onPostExecute(bitmap2);

        FilterPipeline imageState = this.target.pipeline;
        // Queues a task on the target pipeline's draw queue and renders once with no current
        // bitmap before the new one is installed.
        imageState.runOnDraw(new MainThreadTask(imageState, 3));
        this.target.currentBitmap = null;
        this.target.requestRender();

        // The current bitmap is set even when null, but only a non-null bitmap is dispatched to
        // the pipeline.
        this.target.currentBitmap = bitmap2;
        FilterPipeline imageState2 = this.target.pipeline;
        if (bitmap2 != null) {
            imageState2.runOnDraw(new DispatchTask(imageState2, bitmap2));
        }
        this.target.requestRender();
    }
}
