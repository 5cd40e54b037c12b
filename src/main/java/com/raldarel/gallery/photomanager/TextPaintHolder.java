/*
 * Gives each instance its own TextPaint set to text size 10, alongside a single static ThreadLocal
 * that every instance sees.
 */
package com.raldarel.gallery.photomanager;

import android.text.TextPaint;

public final class TextPaintHolder implements TextMeasurable {
    public final TextPaint paint;
    public static final ThreadLocal threadLocal = new ThreadLocal<>();

    public TextPaintHolder() {
        TextPaint textPaint = new TextPaint();
        this.paint = textPaint;
        textPaint.setTextSize(10.0f);
    }
}
