/*
 * Launches with the caller's own Intent unchanged, after rejecting a null context or input, and
 * wraps the result code and returned Intent in ActivityResultData.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;

import androidx.activity.ComponentActivity;

public final class SettingsResultContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(ComponentActivity componentActivity, Object obj) {
        Intent intent = (Intent) obj;
        NullChecks.checkNotNullParameter(componentActivity, "context");
        NullChecks.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        return new ActivityResultData(i, intent);
    }
}
