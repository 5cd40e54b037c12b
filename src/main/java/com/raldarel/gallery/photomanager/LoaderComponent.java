/*
 * The roles share one type, so callers can swap them. The cache role uses only get and put. The
 * context role opens every supported scheme itself. The wrapping kinds classify the URI as network
 * or local once, act on that, then delegate to wrapped.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * R8-merged image loader component; the constructor picks the role. With a size: the memory
 * cache, an LRU of bitmaps bounded by their byte count. With a context: the downloader, opening
 * file, content, assets, drawable and http(s) URIs. With a downloader and kind 1: that downloader
 * with network loads denied; kind 2: that downloader for a slow network (buffered streams).
 */
public final class LoaderComponent implements ScaleType2 {
    public final int kind;
    public final LruCache<String, Bitmap> cache;
    public final Context context;
    public final ScaleType2 wrapped;

    public LoaderComponent(int maxSize) {
        this.kind = 0;
        // sizeOf counts bytes, so maxSize is a byte budget. For example, 4194304 fits exactly one
        // 1024x1024 ARGB_8888 bitmap at 4 bytes per pixel.
        this.cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        this.context = null;
        this.wrapped = null;
    }

    public LoaderComponent(Context context) {
        this.kind = 3;
        this.cache = null;
        // The application context is kept rather than the caller's, so no activity stays
        // referenced.
        this.context = context.getApplicationContext();
        this.wrapped = null;
    }

    public LoaderComponent(ScaleType2 wrapped, int kind) {
        this.kind = kind;
        this.cache = null;
        this.context = null;
        this.wrapped = wrapped;
    }

    /**
     * Only the size-built role can use get and put, because cache is null in the others.
     */
    public final Bitmap get(String key) {
        return cache.get(key);
    }

    public final void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    @Override
    public final InputStream getStream(Object extra, String imageUri) throws IOException {
        UriScheme scheme = UriScheme.fromUri(imageUri);
        boolean network = scheme == UriScheme.HTTP || scheme == UriScheme.HTTPS;
        switch (kind) {
            case 1:
                if (network) {
                    // Kind 1 rejects http and https before the wrapped loader is asked.
                    throw new IllegalStateException();
                }
                return wrapped.getStream(extra, imageUri);
            case 2:
                InputStream stream = wrapped.getStream(extra, imageUri);
                // Kind 2 buffers only network streams; local streams come back as they are.
                return network ? new BufferedInputStream(stream) : stream;
            default:
                break;
        }
        switch (scheme) {
            case HTTP:
            case HTTPS:
                HttpURLConnection connection = (HttpURLConnection) new URL(imageUri).openConnection();
                // Timeouts are in milliseconds: 5 s to connect and 20 s per read. Exceeding either
                // throws SocketTimeoutException, which is an IOException.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(20000);
                return new BufferedInputStream(connection.getInputStream());
            case FILE:
                return new BufferedInputStream(new FileInputStream(UriScheme.FILE.stripPrefix(imageUri)));
            case CONTENT:
                return context.getContentResolver().openInputStream(Uri.parse(imageUri));
            case ASSETS:
                return context.getAssets().open(UriScheme.ASSETS.stripPrefix(imageUri));
            case DRAWABLE:
                // The text after the prefix must be a decimal resource id; anything else throws
                // NumberFormatException.
                return context.getResources().openRawResource(Integer.parseInt(UriScheme.DRAWABLE.stripPrefix(imageUri)));
            default:
                throw new UnsupportedOperationException(String.format("Unsupported image URI scheme [%s]", imageUri));
        }
    }
}
