package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

/** Builds a Typeface from font files a provider returned. */
public class TypefaceSupport {
    public static final TypefaceSupport impl = new TypefaceSupport();

    /**
     * Opens the first font file of the list and builds a typeface from it; null when none opens.
     * The style is the caller's wanted style (Typeface.NORMAL, BOLD...).
     */
    public Typeface createFromFonts(Context context, ImageSpec[] fonts, int style) {
        // Fonts are tried in array order and the first that builds wins. An empty array gives
        // null.
        for (ImageSpec font : fonts) {
            // The descriptor is closed on every path, including a failed build.
            try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(font.uri, "r")) {
                if (pfd == null) {
                    continue;
                }
                Typeface typeface = new Typeface.Builder(pfd.getFileDescriptor()).build();
                if (typeface != null) {
                    // Typeface.create applies the wanted style, faking bold or italic when the
                    // font lacks it.
                    return Typeface.create(typeface, style);
                }
            } catch (Exception e) {
                // try the next file
            }
        }
        return null;
    }
}
