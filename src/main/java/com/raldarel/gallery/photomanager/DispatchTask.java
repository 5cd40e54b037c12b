package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Runnable that either dispatches a lifecycle event to a registry once (type 0),
 * or loads a bitmap as a texture into a FilterPipeline (type 1).
 */
public final class DispatchTask implements Runnable {

    /** The event (type 0) or the FilterPipeline receiving the texture (type 1). */
    public final Object target;

    /** Whether the event was already dispatched (type 0), or the recycle flag for texture loading (type 1). */
    public boolean flag;

    /** The registry (type 0) or the source bitmap (type 1). */
    public final Object source;

    public DispatchTask(LifecycleRegistry registry, LifecycleEvent event) {
        this.type = 0;
        this.source = registry;
        this.target = event;
    }

    public DispatchTask(FilterPipeline trans, Bitmap raw) {
        this.type = 1;
        this.target = trans;
        this.source = raw;
        this.flag = false;
    }

    public final int type;

    @Override
    public void run() {
        int i = this.type;
        Object t = this.target;
        Object r = this.source;
        // Type zero dispatches at most once per task because the flag is set after the first call;
        // any other type is treated as texture loading.
        switch (i) {
            case 0:
                if (!flag) {
                    ((LifecycleRegistry)r).handleLifecycleEvent((LifecycleEvent) t);
                    flag = true;
                }
                return;
            default:
                boolean bl = true;
                Bitmap bitmap = null;
                // Width 5 gives a 6-pixel padded copy with a transparent extra column; even widths
                // use the source bitmap as is.
                if (((Bitmap)r).getWidth() % 2 != 1)
                    bl = false;

                // Pad odd widths by one pixel before loading the texture
                if (bl) {
                    bitmap = Bitmap.createBitmap(((Bitmap)r).getWidth() + 1, ((Bitmap)r).getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawARGB(0, 0, 0, 0);
                    canvas.drawBitmap((Bitmap)r, 0.0f, 0.0f, (Paint)null);
                }
                ((FilterPipeline)t).textureId = RadixChecker.loadTexture(bitmap != null ? bitmap : (Bitmap)r, ((FilterPipeline)t).textureId, flag);
                // The padded copy is a temporary and is recycled right after loading; the source
                // bitmap is left untouched.
                if (bitmap != null)
                    bitmap.recycle();

                ((FilterPipeline)t).imageWidth = ((Bitmap)r).getWidth();
                ((FilterPipeline)t).imageHeight = ((Bitmap)r).getHeight();
                ((FilterPipeline)t).adjustImageScaling();
                return;
        }
    }
}
