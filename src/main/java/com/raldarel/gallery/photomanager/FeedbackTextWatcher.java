/*
 * Watches a feedback text field and, on each change, stores the text in the activity's otherText.
 * It dims the submit control unless both the text and the selected options are non-empty. Only
 * onTextChanged acts.
 */
package com.raldarel.gallery.photomanager;

import android.text.Editable;
import android.text.TextWatcher;

import com.raldarel.gallery.photomanager.Activityy.Feddback_Activity;

public final class FeedbackTextWatcher implements TextWatcher {
    public final Feddback_Activity this$0;

    public FeedbackTextWatcher(Feddback_Activity feedbackActivity) {
        this.this$0 = feedbackActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Feddback_Activity feedbackActivity = this.this$0;
        // String.valueOf turns a null sequence into the text "null", so value is never null.
        String value = String.valueOf(s);
        feedbackActivity.otherText = value;
        // Any exception raised here, such as from getBinding, is swallowed and leaves the alpha as
        // it was.
        try {
            // For example, typed text with an empty optionsBuilder still gives alpha 0.5.
            if (value.length() == 0 || feedbackActivity.optionsBuilder.length() == 0) {
                feedbackActivity.getBinding().linSubmit.setAlpha(0.5f);
            } else {
                feedbackActivity.getBinding().linSubmit.setAlpha(1.0f);
            }
        } catch (Exception unused) {
        }
    }
}
