/*
 * Image-load target that receives a bitmap and hands it to a Handler: onResourceReady keeps the
 * bitmap and sends a message carrying this target, while onLoadCleared drops it. Size requests are
 * answered at once with the fixed width and height, and the lifecycle and placeholder callbacks do
 * nothing.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class ImageTarget
        implements ImageTargetBase
{
    public ImageRequest request;
    public Bitmap resource;

    /**
     * Same fixed value as width; the constructor checks this value pair through
     * ValidationUtils.isValidSize and throws IllegalArgumentException if it is rejected.
     */
    public final int height = Integer.MIN_VALUE;
    public final Handler handler;
    public final long delayMillis;
    public final int width = Integer.MIN_VALUE;
    public final int messageWhat;

    public ImageTarget(Handler paramHandler, int paramInt, long paramLong) {
        if (!ValidationUtils.isValidSize(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE);
        }
        this.handler = paramHandler;
        this.messageWhat = paramInt;
        this.delayMillis = paramLong;
    }

    @Override
    public final void onLoadStarted(Drawable paramDrawable)
    {
    }

    /**
     * The callback must be a RequestSizer; it is answered synchronously, so the load proceeds
     * without waiting for any layout pass.
     */
    @Override
    public final void getSize(Tag cb) {
        ((RequestSizer)cb).onSizeReady(width, height);
    }

    @Override
    public final void removeCallback(Tag tag)
    {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onLoadCleared(Drawable paramDrawable) {
        resource = null;
    }

    @Override
    public final ImageRequest getRequest() {
        return request;
    }

    @Override
    public final void onResourceReady(Object paramObject) {
        resource = (Bitmap)paramObject;
        Handler handler = this.handler;
        // The message has what 1 and this target as obj, and is sent at the uptime held in
        // delayMillis.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), delayMillis);
    }

    @Override
    public final void setRequest(ImageRequest paramRequest) {
        request = paramRequest;
    }

    @Override
    public final void onDestroy()
    {
    }

    @Override
    public final void onStart()
    {
    }

    @Override
    public final void onStop()
    {
    }
}
