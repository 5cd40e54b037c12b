/*
 * Filters a text view's text again through the shared TextFilterManager once loading has ended.
 * The text is written back only when the filter returns a different object, and a failed load
 * leaves it as it is.
 */
package com.raldarel.gallery.photomanager;

import android.widget.TextView;

/** Re-filters a text view's text once the emoji font has loaded. */
public final class TextFilterListener {
    public final TextView textView;
    public final TextViewInputFilter filter;

    public TextFilterListener(TextView textView, TextViewInputFilter filter) {
        this.textView = textView;
        this.filter = filter;
    }

    public void onInitialized() {
        CharSequence text = textView.getText();
        CharSequence filtered = TextFilterManager.getInstance().filterText(0, text.length(), text);
        if (filtered != text) {
            textView.setText(filtered);
        }
    }

    public void onFailed() {
    }
}
