/*
 * Puts a loaded Bitmap into a crop screen's image view, reaching that view through a target whose
 * type is chosen by kind.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;

import com.raldarel.gallery.photomanager.crop.CropActivity;

public final class CropLoadListener extends ResultListener {
    public final int kind;
    public final Object target;

    /**
     * Kind 0 pairs with a CropActivity target and any other kind with a CropClickListener; a
     * mismatched pair throws ClassCastException in showBitmap.
     */
    public CropLoadListener(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    public final void showBitmap(Bitmap bitmap) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((CropActivity) obj).cropImageView.setImageBitmap(bitmap);
                return;
            default:
                ((CropClickListener) obj).activity.cropImageView.setImageBitmap(bitmap);
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        // The result must be a Bitmap, and both branches then hand it to showBitmap alike.
        Bitmap bitmap = (Bitmap) obj;
        switch (i) {
            case 0:
                showBitmap(bitmap);
                return;
            default:
                showBitmap(bitmap);
                return;
        }
    }
}
