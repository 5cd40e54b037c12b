package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

/**
 * Loads the drawable resource of extra texture {@code slot} of a {@link MultiTextureFilter} into
 * GL texture unit 3 + slot; queued to run on the GL thread.
 */
public final class TextureBinder implements Runnable {
    public final MultiTextureFilter filter;
    public final int slot;

    public TextureBinder(MultiTextureFilter filter, int slot) {
        this.filter = filter;
        this.slot = slot;
    }

    @Override
    public void run() {
        // slot must be below the size of extraTextures; the value is unboxed, so a null entry
        // throws.
        int resId = (Integer) filter.extraTextures.get(slot);
        Bitmap bitmap = BitmapFactory.decodeResource(filter.context.getResources(), resId);
        // An undecodable resource leaves the texture id as it was.
        if (bitmap == null) {
            return;
        }
        // Offset by 3: slot 0 uses GL_TEXTURE3, slot 2 uses GL_TEXTURE5.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + slot);
        int id = RadixChecker.loadTexture(bitmap, -1, true);
        switch (slot) {
            case 0: filter.extraTextureId1 = id; break;
            case 1: filter.extraTextureId2 = id; break;
            case 2: filter.extraTextureId3 = id; break;
            case 3: filter.extraTextureId4 = id; break;
            default: filter.extraTextureId5 = id; break;
        }
    }
}
