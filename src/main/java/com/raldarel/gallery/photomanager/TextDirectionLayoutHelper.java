/*
 * Sets the text direction heuristic of a StaticLayout builder from the TextView, obtained by
 * reflectively invoking its getTextDirectionHeuristic method.
 */
package com.raldarel.gallery.photomanager;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionLayoutHelper extends TextViewHelper {
    @Override
    public void applyBuilderSettings(StaticLayout.Builder builder, TextView textView) {
        Object textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        try {
            // The method lookup and the invoke both sit in the try, so a missing method is caught
            // just like an exception from the call itself.
            textDirectionHeuristic = AutoSizeTextHelper.getTextViewMethod("getTextDirectionHeuristic").invoke(textView);
        } catch (Exception unused) {
            // Falls back to FIRSTSTRONG_LTR.
        }
        TextLayoutApi23.setTextDirectionHeuristic(builder, (TextDirectionHeuristic) textDirectionHeuristic);
    }
}
