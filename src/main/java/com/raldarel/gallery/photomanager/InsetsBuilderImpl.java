package com.raldarel.gallery.photomanager;

import android.view.WindowInsets;

/** Builds platform window insets from a copy of given ones, with new system window insets. */
public final class InsetsBuilderImpl {
    public final WindowInsets.Builder builder;

    public InsetsBuilderImpl(WindowInsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        // When insets have no platform form, the builder starts from empty platform insets.
        this.builder = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }

    public void setInsets(Insets insets) {
        // Only the system window insets change; everything else stays as copied.
        builder.setSystemWindowInsets(android.graphics.Insets.of(insets.left, insets.top, insets.right, insets.bottom));
    }

    public WindowInsetsCompat build() {
        return new WindowInsetsCompat(builder.build());
    }
}
