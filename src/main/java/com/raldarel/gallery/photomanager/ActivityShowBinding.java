package com.raldarel.gallery.photomanager;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;

import java.util.concurrent.locks.ReentrantLock;

/**
 * R8-merged holder. Image loader role: what one display request loads, read by
 * LoadAndDisplayImageTask and DisplayBitmapTask. View binding role: the bin viewer's screen
 * (activity_binshowimage, RecyclerShowActivity).
 */
public final class ActivityShowBinding {
    /** The memory-cache key the view is registered under in the engine. */
    public Object uri;
    /** The image URI that is loaded (disk-cache key too). */
    public Object cacheKey;
    /**
     * The view to display into; the loader constructor takes a WeakViewTarget here.
     */
    public Object imageAware;
    /**
     * The size the image is decoded toward.
     */
    public Object targetSize;
    public Object options;
    public Object listener;
    public Object progressListener;
    /**
     * The lock the loader constructor receives, stored for the loading task.
     */
    public Object uriLock;

    /** Media-description role (MultiParcelCreator kind 1): the values a description is built from. */
    public Object mediaId;
    public Object title;
    public Object subtitle;
    public Object description;
    public Object iconBitmap;
    public Object iconUri;
    public Object extras;
    public Object mediaUri;

    /** The bin viewer's views (view binding role). */
    public Object root;
    public Object imgBack;
    public Object imgDelete;
    public Object imgRestore;
    public Object bottomLayout;
    public Object toolbarLayout;
    public Object titleView;
    public Object pager;

    /** An empty holder, filled field by field (media-description role). */
    public ActivityShowBinding() {
    }

    /**
     * View-binding role: only the view fields are set; the loader and description fields stay
     * null.
     */
    public ActivityShowBinding(RelativeLayout root, ImageView imgBack, ImageView imgDelete, ImageView imgRestore, LinearLayout bottomLayout, LinearLayout toolbarLayout, TextView titleView, superHackyViewPager pager) {
        this.root = root;
        this.imgBack = imgBack;
        this.imgDelete = imgDelete;
        this.imgRestore = imgRestore;
        this.bottomLayout = bottomLayout;
        this.toolbarLayout = toolbarLayout;
        this.titleView = titleView;
        this.pager = pager;
    }

    /**
     * Loader role: only the request fields are set. Every field is typed Object, so readers must
     * cast back to the types taken here.
     */
    public ActivityShowBinding(String uri, String cacheKey, WeakViewTarget imageAware, ImageSize targetSize, ImageOptions options, LoadListener listener, Object progressListener, ReentrantLock uriLock) {
        this.uri = uri;
        this.cacheKey = cacheKey;
        this.imageAware = imageAware;
        this.targetSize = targetSize;
        this.options = options;
        this.listener = listener;
        this.progressListener = progressListener;
        this.uriLock = uriLock;
    }
}
