package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * A colour preset of the image editor, chosen by index: 0 black and white, 1 lomo (more contrast
 * and colour), 2 autumn (warm), 3 fresh (bright, cool), 4 tropic (vivid, warm green), 5 valencia
 * (warm, faded), 6 nashville (pink, lifted shadows). Applied as a colour matrix.
 */
public class IndexedFilter extends GlImageFilter {
    public final Context context;
    public final int index;

    public IndexedFilter(Context context, int index) {
        this.context = context;
        this.index = index;
    }

    /** The colour matrix of this preset. */
    public ColorMatrix colorMatrix() {
        ColorMatrix m = new ColorMatrix();
        // Any index other than 0 to 5 falls to the default case, the nashville preset.
        switch (index) {
            case 0:
                m.setSaturation(0f);
                break;
            case 1:
                m.setSaturation(1.4f);
                // postConcat applies the contrast after the saturation change, not before.
                m.postConcat(contrast(1.3f));
                break;
            case 2:
                m.postConcat(scale(1.15f, 1.0f, 0.8f, 10f, 0f, -10f));
                break;
            case 3:
                m.postConcat(scale(0.95f, 1.05f, 1.1f, 15f, 15f, 20f));
                break;
            case 4:
                m.setSaturation(1.5f);
                m.postConcat(scale(1.05f, 1.1f, 0.9f, 0f, 5f, 0f));
                break;
            case 5:
                m.setSaturation(0.85f);
                m.postConcat(scale(1.08f, 1.0f, 0.9f, 20f, 10f, 10f));
                break;
            default:
                m.postConcat(contrast(0.9f));
                m.postConcat(scale(1.1f, 0.95f, 1.0f, 25f, 10f, 20f));
                break;
        }
        return m;
    }

    private static ColorMatrix contrast(float c) {
        // The offset keeps mid-grey 128 fixed: 128·c + 128(1−c) = 128. For c = 1.3, t = −38.4, so
        // a channel value of 200 becomes 221.6.
        float t = 128f * (1f - c);
        return new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0});
    }

    private static ColorMatrix scale(float r, float g, float b, float addR, float addG, float addB) {
        // Scales each channel by its factor, then adds its offset on the 0 to 255 scale, and
        // leaves alpha as is. For autumn, red 100 becomes 100·1.15 + 10 = 125.
        return new ColorMatrix(new float[]{r, 0, 0, 0, addR, 0, g, 0, 0, addG, 0, 0, b, 0, addB, 0, 0, 0, 1, 0});
    }

    @Override
    public Bitmap applyTo(Bitmap bitmap) {
        // The matrix is built anew on each call.
        return AdjustFilter.applyMatrix(bitmap, colorMatrix());
    }
}
