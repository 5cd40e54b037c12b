package com.raldarel.gallery.photomanager;

/**
 * The answer of a font provider: statusCode 0 found, 1 unexpected data, other failure; fonts
 * holds one ImageSpec per font file (its uri, and in rotation the font's own result code).
 */
public final class FontLookupResult {
    public final int statusCode;
    /**
     * Typed as Object; readers cast it back to ImageSpec[], and it may be null or empty.
     */
    public final Object fonts;

    public FontLookupResult(int statusCode, ImageSpec[] fonts) {
        this.statusCode = statusCode;
        this.fonts = fonts;
    }
}
