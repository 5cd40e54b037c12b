package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;

/**
 * How a bitmap pool files its bitmaps for reuse (BinMenuHandler kind 6 files them by width,
 * height and config): put keeps one, obtainBitmap takes back one that fits, removeLastBitmap
 * evicts the least recently used.
 */
public interface BitmapStrategy {
    void putBitmap(Bitmap bitmap);

    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

    Bitmap removeLastBitmap();

    String describeBitmap(Bitmap bitmap);

    /**
     * describe names a size and config with no bitmap in hand, while describeBitmap names an
     * existing bitmap.
     */
    String describe(int width, int height, Bitmap.Config config);

    int sizeOf(Bitmap bitmap);
}
