package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;

/**
 * A preset filter given by a colour lookup image: an 8 x 8 grid of tiles, the tile picked by
 * blue and the pixel in it by red (across) and green (down), as GPUImage's lookup filter reads
 * it. Each image pixel is replaced by its lookup colour, blending the two nearest blue tiles.
 */
public class BitmapFilter extends GlImageFilter {
    public Bitmap lookup;
    /** GL texture of the lookup image, -1 until loaded (DelayedFocusRunnable kind 21). */
    public int textureId = -1;

    public void setBitmap(Bitmap bitmap) {
        this.lookup = bitmap;
    }

    @Override
    public Bitmap applyTo(Bitmap bitmap) {
        // A lookup smaller than 8x8 cannot hold the tile grid, so the input bitmap itself is
        // returned unchanged.
        if (lookup == null || lookup.getWidth() < 8 || lookup.getHeight() < 8) {
            return bitmap;
        }
        int lw = lookup.getWidth();
        int lh = lookup.getHeight();
        int[] table = new int[lw * lh];
        lookup.getPixels(table, 0, lw, 0, 0, lw, lh);
        int tileW = lw / 8;
        int tileH = lh / 8;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
            // Blue 0..255 maps onto tiles 0..63. For example, b = 128 gives 31.62, so tiles 31 and
            // 32 are blended with weight 0.62.
            float blue = b / 255f * 63f;
            int t1 = (int) Math.floor(blue);
            // At b = 255 both tiles are 63, so f is 0 and no tile past 63 is read.
            int t2 = Math.min(63, t1 + 1);
            float f = blue - t1;
            int c1 = sample(table, lw, tileW, tileH, t1, r, g);
            int c2 = sample(table, lw, tileW, tileH, t2, r, g);
            // Alpha is kept from the source pixel, and only RGB comes from the lookup.
            pixels[i] = (p & 0xFF000000) | mix(c1, c2, f, 16) << 16 | mix(c1, c2, f, 8) << 8 | mix(c1, c2, f, 0);
        }
        // The result is always a new ARGB_8888 bitmap, and the input is not modified.
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static int sample(int[] table, int lw, int tileW, int tileH, int tile, int r, int g) {
        // For tile 31 this is column 7 and row 3. With a 512-wide lookup (tileW 64), r = 255 lands
        // on x offset 63 within the tile.
        int x = (tile % 8) * tileW + Math.min(tileW - 1, r * tileW / 256);
        int y = (tile / 8) * tileH + Math.min(tileH - 1, g * tileH / 256);
        return table[y * lw + x];
    }

    private static int mix(int c1, int c2, float f, int shift) {
        int a = (c1 >> shift) & 0xFF;
        int b = (c2 >> shift) & 0xFF;
        return Math.round(a + (b - a) * f);
    }
}
