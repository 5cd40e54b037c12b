package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * One colour adjustment of the image editor, chosen by kind: 0 brightness (-0.5..0.5 added to
 * each channel), 1 contrast (factor around mid grey), 2 hue (rotation in degrees), 3 saturation
 * (0 grey, 1 unchanged). Applied as a colour matrix.
 */
public class AdjustFilter extends GlImageFilter {
    public final float value;
    public final int kind;

    public AdjustFilter(float value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /** The colour matrix of this adjustment. */
    public ColorMatrix colorMatrix() {
        ColorMatrix m = new ColorMatrix();
        switch (kind) {
            case 0: {
                // Brightness is a fraction of full scale: 0.2 adds 0.2 * 255 = 51 to R, G and B,
                // while alpha is untouched.
                float shift = value * 255f;
                m.set(new float[]{1, 0, 0, 0, shift, 0, 1, 0, 0, shift, 0, 0, 1, 0, shift, 0, 0, 0, 1, 0});
                break;
            }
            case 1: {
                // This offset keeps mid grey fixed. With value 1.5, 1.5 * 128 + 128 * (1 - 1.5) =
                // 192 - 64 = 128, while other levels spread away from 128.
                float shift = 128f * (1f - value);
                m.set(new float[]{value, 0, 0, 0, shift, 0, value, 0, 0, shift, 0, 0, value, 0, shift, 0, 0, 0, 1, 0});
                break;
            }
            case 2:
                m.set(hueMatrix(value));
                break;
            // Any kind other than 0, 1 or 2 is treated as saturation.
            default:
                m.setSaturation(value);
                break;
        }
        return m;
    }

    /** Rotates colours about the grey axis by {@code degrees}, keeping luminance. */
    private static float[] hueMatrix(float degrees) {
        double a = Math.toRadians(degrees);
        float c = (float) Math.cos(a);
        float s = (float) Math.sin(a);
        // These are the luminance weights of R, G and B, and they sum to 1. At 0 degrees (c = 1, s
        // = 0) every row reduces to the identity.
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        return new float[]{
                lr + c * (1 - lr) + s * (-lr), lg + c * (-lg) + s * (-lg), lb + c * (-lb) + s * (1 - lb), 0, 0,
                lr + c * (-lr) + s * 0.143f, lg + c * (1 - lg) + s * 0.140f, lb + c * (-lb) + s * (-0.283f), 0, 0,
                lr + c * (-lr) + s * (-(1 - lr)), lg + c * (-lg) + s * lg, lb + c * (1 - lb) + s * lb, 0, 0,
                0, 0, 0, 1, 0};
    }

    @Override
    public Bitmap applyTo(Bitmap bitmap) {
        return applyMatrix(bitmap, colorMatrix());
    }

    /** Draws {@code bitmap} through {@code matrix} into a new bitmap. */
    public static Bitmap applyMatrix(Bitmap bitmap, ColorMatrix matrix) {
        // The result is always a new ARGB_8888 bitmap of the same size, and the source is only
        // read from.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }
}
