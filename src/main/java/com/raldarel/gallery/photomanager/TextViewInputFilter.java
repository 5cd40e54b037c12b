/*
 * Input filter tied to one TextView whose behaviour follows the global TextFilterManager mode. In
 * mode 1 it routes new input through filterText. In modes 0 and 3 it registers a lazily created
 * TextFilterListener and leaves input unchanged. Other modes, and the layout editor, pass input
 * through.
 */
package com.raldarel.gallery.photomanager;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextViewInputFilter implements InputFilter {
    public TextFilterListener pendingListener;
    public final TextView textView;

    public TextViewInputFilter(TextView textView2) {
        this.textView = textView2;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // In the layout editor the manager is never consulted.
        if (this.textView.isInEditMode()) {
            return charSequence;
        }
        int mode = TextFilterManager.getInstance().getMode();
        if (mode != 0) {
            if (mode == 1) {
                // Skips filtering when the view's own current text is re-set into an empty buffer,
                // which is recognised by identity with getText and a zero-length destination at 0.
                if (!(i4 == 0 && i3 == 0 && spanned.length() == 0 && charSequence == this.textView.getText())) {
                    if (charSequence == null) {
                        return null;
                    }
                    // Only the start-to-end slice is handed on, and the whole of it is filtered.
                    if (i != 0 || i2 != charSequence.length()) {
                        charSequence = charSequence.subSequence(i, i2);
                    }
                    return TextFilterManager.getInstance().filterText(0, charSequence.length(), charSequence);
                }
                return charSequence;
            } else if (mode != 3) {
                return charSequence;
            }
        }
        // The listener is created once per filter and reused on later registrations.
        TextFilterManager instance = TextFilterManager.getInstance();
        if (this.pendingListener == null) {
            this.pendingListener = new TextFilterListener(this.textView, this);
        }
        instance.registerListener(this.pendingListener);
        return charSequence;
    }
}
