/*
 * Builds a StaticLayout that lays text out the way the given TextView would, copying its line
 * spacing, font padding, break strategy and hyphenation, then lets TextViewHelper adjust the
 * builder.
 */
package com.raldarel.gallery.photomanager;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

public abstract class TextLayoutBuilder {
    public static StaticLayout createStaticLayout(CharSequence text, Layout.Alignment alignment, int width,
                                                  int maxLines, TextView view, TextPaint paint, TextViewHelper textViewHelper) {
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width);
        builder.setAlignment(alignment)
                .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding())
                .setBreakStrategy(view.getBreakStrategy())
                .setHyphenationFrequency(view.getHyphenationFrequency())
                .setMaxLines(maxLines == -1 ? Integer.MAX_VALUE : maxLines);
        try {
            textViewHelper.applyBuilderSettings(builder, view);
        } catch (ClassCastException ignored) {}
        return builder.build();
    }
}
