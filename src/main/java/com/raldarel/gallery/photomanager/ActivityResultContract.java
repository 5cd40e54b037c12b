package com.raldarel.gallery.photomanager;

import android.content.Intent;

import androidx.activity.ComponentActivity;

/** Turns an input into the intent to start, and the returned code and data into a result. */
public abstract class ActivityResultContract {
    public abstract Intent createIntent(ComponentActivity activity, Object input);

    /**
     * data may be null when the started activity returned no intent.
     */
    public abstract Object parseResult(int resultCode, Intent data);
}
