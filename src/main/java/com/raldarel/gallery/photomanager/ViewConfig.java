/*
 * An unchangeable holder for a title, a listener and enabled/visible flags tied to a Context. Only
 * context is passed through NullChecks; title and listener are stored unchecked.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;

public final class ViewConfig {
    public final Context context;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final ConfigListener listener;
    public final String title;

    public ViewConfig(Context context, String str, ConfigListener listener, boolean z, boolean z2) {
        NullChecks.checkNotNullParameter(context, "context");
        this.context = context;
        this.title = str;
        this.listener = listener;
        this.isEnabled = z;
        this.isVisible = z2;
    }
}
