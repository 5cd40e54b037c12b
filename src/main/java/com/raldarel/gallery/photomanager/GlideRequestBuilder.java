package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A Glide RequestBuilder for a given resource class under the name the app uses: decodes its model
 * off the main thread and hands the Bitmap to a {@link ResultListener} on the main thread.
 */
public class GlideRequestBuilder extends RequestOptionsBase<GlideRequestBuilder> {
    /**
     * One thread shared by all builders: decodes run one at a time in the order submitted, off the
     * main thread.
     */
    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();

    public final Glide glide;
    public final GlideRequestManager requestManager;
    public final Class<?> resourceClass;
    public final Context context;
    public Object model;

    public GlideRequestBuilder(Glide glide, GlideRequestManager requestManager, Class<?> resourceClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    public GlideRequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    /**
     * Decodes the model with {@code options} (its target size and crop) and gives the Bitmap to
     * {@code target}; nothing is delivered when the model can't be read.
     */
    public void into(ResultListener target, RequestOptionsBase<?> options) {
        // Model and options are read now, so a later load() or option change does not affect this
        // decode.
        Object source = model;
        int w = options.overrideWidth;
        int h = options.overrideHeight;
        boolean crop = options.centerCrop;
        DECODER.execute(() -> {
            Object bitmap = ImageRequestBuilder.decode(context, source, w, h, crop);
            if (bitmap != null) {
                // Posted to the main looper, so onResult runs on the UI thread; a failed decode
                // (null) posts nothing and target is never called.
                new Handler(Looper.getMainLooper()).post(() -> target.onResult(bitmap));
            }
        });
    }
}
