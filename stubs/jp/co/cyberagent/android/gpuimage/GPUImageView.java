package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.raldarel.gallery.photomanager.GlImageFilter;
import com.raldarel.gallery.photomanager.ImageProcessor;

/**
 * Stand-in for GPUImage's GPUImageView: shows its image with the current filter applied. The
 * filter runs on the CPU ({@link GlImageFilter#applyTo}), so it works without a GL context; the
 * filtered bitmap is what {@link #capture()} returns for saving.
 */
public class GPUImageView extends FrameLayout {
    private final ImageView imageView;
    private ImageProcessor gpuImage;
    private GlImageFilter filter = new GlImageFilter();
    private Bitmap source;
    private Bitmap filtered;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The editor's image state (bitmap and renderer) behind this view. */
    public ImageProcessor getGPUImage() {
        if (gpuImage == null) {
            gpuImage = new ImageProcessor(getContext());
        }
        return gpuImage;
    }

    public void setImage(Bitmap bitmap) {
        source = bitmap;
        getGPUImage().currentBitmap = bitmap;
        render();
    }

    public void setFilter(GlImageFilter newFilter) {
        filter = newFilter == null ? new GlImageFilter() : newFilter;
        render();
    }

    public GlImageFilter getFilter() {
        return filter;
    }

    /** The image with the current filter applied, or null when no image is set. */
    public Bitmap capture() {
        // Returns the cached CPU-filtered bitmap, unlike GPUImage, which reads back the GL surface
        // and declares InterruptedException.
        return filtered;
    }

    private void render() {
        filtered = source == null ? null : filter.applyTo(source);
        imageView.setImageBitmap(filtered);
    }
}
