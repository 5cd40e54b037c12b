package com.raldarel.gallery.photomanager;

/**
 * Small checks shared by the image loading code.
 */
public final class ValidationUtils {
    private ValidationUtils() {
    }

    /** A handler that runs posted work on the main thread. */
    public static android.os.Handler getMainHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }

    /** Both sizes positive, or Integer.MIN_VALUE for "the image's own size". */
    public static boolean isValidSize(int width, int height) {
        return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
    }

    /** Both null, or equal. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Fails unless called on the main thread. */
    public static void validate() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
