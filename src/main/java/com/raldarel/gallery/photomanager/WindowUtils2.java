package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/** Small window and view helpers the screens share. */
public final class WindowUtils2 {
    private WindowUtils2() {
    }

    /** Fills the window's background with the color; 0 makes it transparent. */
    public static void setWindowBackground(int color, Window window) {
        // A null window is ignored.
        if (window != null) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color));
        }
    }

    /** Tints the image with the color resource. */
    public static void setImageTint(Context context, int colorRes, ImageView imageView) {
        // Context.getColor needs API 23 or later.
        imageView.setImageTintList(ColorStateList.valueOf(context.getColor(colorRes)));
    }

    /** Lets the window draw into the display cutout on the short edges (API 28+). */
    public static void applyCutoutMode(WindowManager.LayoutParams params) {
        // Below API 28 this field does not exist, so the params are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    public static String concat(String first, Object second) {
        // This is plain concatenation, so a null second adds the text "null".
        return first + second;
    }

    /**
     * Linear interpolation from {@code start} at fraction 0 to {@code end} at fraction 1; callers
     * pass the end value twice ({@code to} equals {@code end}).
     */
    public static float interpolate(float start, float end, float fraction, float to) {
        // end is never read; to sets the target. E.g. start 0, to 10, fraction 0.3 gives 3.
        return start + fraction * (to - start);
    }

    /** A builder that starts with the given text. */
    public static StringBuilder startName(String text) {
        return new StringBuilder(text);
    }

    /** Appends the text and the tail to the builder and returns the whole string. */
    public static String appendAndBuild(StringBuilder builder, String text, String tail) {
        return builder.append(text).append(tail).toString();
    }

    public static String buildString(StringBuilder builder, String text, String tail) {
        // Works like appendAndBuild. The builder changes in place, so calling again with it
        // appends again.
        return builder.append(text).append(tail).toString();
    }

    /** Appends the number and the tail to the builder and returns the whole string. */
    public static String appendValue(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String appendIdFilter(StringBuilder builder, int id, String tail) {
        // E.g. builder "id = ", id 5 and tail ")" give "id = 5)".
        return builder.append(id).append(tail).toString();
    }

    /** The column clause followed by the id, e.g. "android_notification_id = 5". */
    public static String idFilter(String clause, int id) {
        return clause + id;
    }

    /** Throws NullPointerException when the value is null. */
    public static void checkValue(Object value) {
        // getClass() throws on null; its result is unused.
        value.getClass();
    }

    /** (a - b) * fraction + base: with base b this moves from b towards a by the fraction. */
    public static float lerp(float a, float b, float fraction, float base) {
        // E.g. a 10, b 2, fraction 0.5, base 2 gives (10 - 2) * 0.5 + 2 = 6.
        return (a - b) * fraction + base;
    }

    /** Throws NullPointerException when the fold's accumulated value is null. */
    public static void handle(Object value) {
        value.getClass();
    }

    /** Throws NullPointerException when the value is null. */
    public static void checkNotNull(Object value) {
        value.getClass();
    }

    /** A kind number stands for an enum value, 0 for none: fails with the name when it is 0. */
    public static void checkArgument(int kind, String name) {
        // Kind 0 counts as a missing value, which is why a NullPointerException is thrown rather
        // than IllegalArgumentException.
        if (kind == 0) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /** The kind numbers 1..count, in order, as values() of an enum held as kinds. */
    public static int[] ordinals(int count) {
        // E.g. count 3 gives {1, 2, 3}, and count 0 gives an empty array. A negative count throws
        // NegativeArraySizeException.
        int[] kinds = new int[count];
        for (int i = 0; i < count; i++) {
            kinds[i] = i + 1;
        }
        return kinds;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Fails with NullPointerException when the listener taken from a list is missing. */
    public static void requireListener(Object listener) {
        if (listener == null) {
            throw new NullPointerException();
        }
    }

    /** Whether the cache behaviour flag equals the given one (2 skip the cache, 3 allow expired). */
    public static boolean sameValue(int expected, int actual) {
        return expected == actual;
    }

    /**
     * Service-loader role (rewritten at build time into a fixed list): the bundled implementations
     * of the coroutine exception-handler service. None is bundled here, so it yields nothing.
     */
    public static java.util.Iterator entriesIterator() {
        // Each call returns an empty iterator, so callers find no handlers.
        return java.util.Collections.emptyIterator();
    }

    /** Outcome role: tells the sender's callback, when it has one, that the send finished. */
    public static void clearAll(Object callback) {
        // A null callback, or one that is not a Runnable, is ignored.
        if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }
}
