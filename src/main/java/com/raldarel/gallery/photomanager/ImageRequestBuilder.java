package com.raldarel.gallery.photomanager;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Glide's RequestBuilder under the name the app uses: loads one
 * model (a file path, File, Uri, http url or drawable resource id) and shows it in an ImageView.
 * The placeholder shows at once; the image is decoded off the main thread, sampled down to the
 * target size (the override size, else the view's size), center-cropped if asked, and set on the
 * view unless a newer request for the same view came first. A video gives its first frame.
 */
public class ImageRequestBuilder extends RequestOptionsBase<ImageRequestBuilder> {
    private static final String TAG = "ImageRequest";
    /**
     * Two decode threads shared by every request, so at most two images decode at once.
     */
    private static final ExecutorService DECODER = Executors.newFixedThreadPool(2);
    /** The latest request of each view, so a late result never replaces a newer one. */
    private static final Map<ImageView, ImageRequestBuilder> CURRENT = new WeakHashMap<>();

    public final Context context;
    public Object model;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public ImageRequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    /** Shows the placeholder, then the decoded image, in {@code view}. */
    public void into(ImageView view) {
        // Registering before anything else makes any request still pending for this view stale
        // right away.
        synchronized (CURRENT) {
            CURRENT.put(view, this);
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        // The size is read now; a view not yet laid out reports 0, and the image is then decoded
        // unsampled.
        int w = overrideWidth > 0 ? overrideWidth : view.getWidth();
        int h = overrideHeight > 0 ? overrideHeight : view.getHeight();
        // Captured so that a later load() on this builder cannot change the decode already queued.
        Object source = model;
        DECODER.execute(() -> {
            Bitmap bitmap = decode(context, source, w, h, centerCrop);
            // The result goes back to the main thread, because views may only be touched there.
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (CURRENT) {
                    if (CURRENT.get(view) != this) {
                        return;
                    }
                    // Removing the entry keeps the map from holding a finished request.
                    CURRENT.remove(view);
                }
                // When the decode fails, the placeholder stays.
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    /**
     * Decodes {@code model} to a bitmap no smaller than {@code width} x {@code height} where the
     * source allows (any size when they are not positive), center-cropped to exactly that size if
     * {@code crop}. Returns null when the model can't be read.
     */
    public static Bitmap decode(Context context, Object model, int width, int height, boolean crop) {
        try {
            Bitmap bitmap;
            if (model instanceof Integer) {
                // An Integer is taken as a raw resource id.
                bitmap = decodeStream(context, () -> context.getResources().openRawResource((Integer) model), width, height);
            } else {
                Uri uri = toUri(model);
                if (uri == null) {
                    return null;
                }
                // Videos are checked first, so an http video url also yields a frame rather than a
                // decode attempt.
                if (isVideo(context, uri)) {
                    bitmap = videoFrame(context, uri);
                } else if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                    bitmap = decodeStream(context, () -> new URL(uri.toString()).openStream(), width, height);
                } else {
                    bitmap = decodeStream(context, () -> open(context, uri), width, height);
                }
            }
            // Cropping needs both sizes to be positive; otherwise the sampled bitmap is returned
            // as is.
            if (bitmap != null && crop && width > 0 && height > 0) {
                bitmap = centerCrop(bitmap, width, height);
            }
            return bitmap;
        } catch (Exception | OutOfMemoryError e) {
            Log.w(TAG, "Load failed for " + model, e);
            return null;
        }
    }

    private static Uri toUri(Object model) {
        if (model instanceof Uri) {
            return (Uri) model;
        }
        if (model instanceof File) {
            return Uri.fromFile((File) model);
        }
        if (model instanceof String) {
            String s = (String) model;
            // An empty path has no image.
            if (s.isEmpty()) {
                return null;
            }
            // A leading "/" marks a plain file path; anything else is parsed as a uri, scheme
            // included.
            return s.startsWith("/") ? Uri.fromFile(new File(s)) : Uri.parse(s);
        }
        // Other model types, such as Long, are not loadable.
        return null;
    }

    private static InputStream open(Context context, Uri uri) throws Exception {
        // A uri without a scheme is read as a file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new java.io.FileInputStream(uri.getPath());
        }
        return context.getContentResolver().openInputStream(uri);
    }

    private static boolean isVideo(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String type = context.getContentResolver().getType(uri);
            // For a content uri, the resolver's MIME type decides, or else a "/video/" segment in
            // the path.
            return (type != null && type.startsWith("video/")) || uri.getPath() != null && uri.getPath().contains("/video/");
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        // With no known extension the MIME lookup is null, and the suffix list below decides.
        if (type != null) {
            return type.startsWith("video/");
        }
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        return path.endsWith(".mp4") || path.endsWith(".mkv") || path.endsWith(".3gp") || path.endsWith(".avi")
                || path.endsWith(".mov") || path.endsWith(".webm");
    }

    private static Bitmap videoFrame(Context context, Uri uri) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                retriever.setDataSource(uri.getPath());
            } else {
                retriever.setDataSource(context, uri);
            }
            return retriever.getFrameAtTime();
        } finally {
            // Released even when reading the frame throws.
            retriever.release();
        }
    }

    /** Opens a fresh stream each time it is asked. */
    private interface StreamSource {
        InputStream open() throws Exception;
    }

    private static Bitmap decodeStream(Context context, StreamSource source, int width, int height) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = source.open()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // An unreadable header leaves outWidth at 0, and the image is then decoded with no
        // sampling.
        if (width > 0 && height > 0 && bounds.outWidth > 0 && bounds.outHeight > 0) {
            // Example: a 4000x3000 source and a 1000x700 target. A sample of 2 gives 2000x1500 and
            // 4 gives 1000x750; 8 would give 500, below 1000, so the loop stops at 4. The result
            // is never smaller than the target.
            while (bounds.outWidth / (options.inSampleSize * 2) >= width
                    && bounds.outHeight / (options.inSampleSize * 2) >= height) {
                options.inSampleSize *= 2;
            }
        }
        try (InputStream in = source.open()) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Scales {@code src} to cover width x height and cuts the overflow evenly from both sides. */
    public static Bitmap centerCrop(Bitmap src, int width, int height) {
        // An exact match returns the same bitmap, not a copy.
        if (src.getWidth() == width && src.getHeight() == height) {
            return src;
        }
        // Example: 1000x750 to 500x500. The scale is max(0.5, 0.667) = 0.667, so a 750x750 square
        // is cut at x 125, y 0 and then scaled to 500x500.
        float scale = Math.max(width / (float) src.getWidth(), height / (float) src.getHeight());
        int cropW = Math.min(src.getWidth(), Math.round(width / scale));
        int cropH = Math.min(src.getHeight(), Math.round(height / scale));
        int x = (src.getWidth() - cropW) / 2;
        int y = (src.getHeight() - cropH) / 2;
        // At least 1 pixel each way, so rounding can never ask for an empty bitmap.
        Bitmap cut = Bitmap.createBitmap(src, x, y, Math.max(1, cropW), Math.max(1, cropH));
        return Bitmap.createScaledBitmap(cut, width, height, true);
    }
}
