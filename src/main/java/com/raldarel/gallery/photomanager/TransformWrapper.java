/*
 * Chains an optional wrapped transformation with TextFilterManager filtering. Focus changes are
 * passed on to the wrapped method only when there is one.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A {@link TransformationMethod} that wraps an existing transform and passes
 * the result through {@link TextFilterManager}.
 */
public final class TransformWrapper implements TransformationMethod {
    @Nullable
    public final TransformationMethod delegate;

    public TransformWrapper(@Nullable TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // In the layout editor the source is shown untouched, skipping both the wrapped transform
        // and the filter.
        if (view.isInEditMode()) {
            return source;
        }
        CharSequence result = source;
        if (delegate != null) {
            result = delegate.getTransformation(result, view);
        }
        // Filtering runs only while the shared manager is in mode 1 and covers the whole text,
        // from 0 to its length; a null result is returned unfiltered.
        if (result != null && TextFilterManager.getInstance().getMode() == 1) {
            TextFilterManager bidi = TextFilterManager.getInstance();
            result = bidi.filterText(0, result.length(), result);
        }
        return result;
    }

    @Override
    public void onFocusChanged(
            View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (delegate != null) {
            delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
