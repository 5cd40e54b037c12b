/*
 * Builds a PlatformDatabaseHelper from a configuration, rejecting any without a database name in
 * title, and passes true for both boolean flags of a rebuilt ViewConfig.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;

public final class NoBackupOpenHelperFactory implements DatabaseHelperFactory {
    public final Context context;

    public NoBackupOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override
    public final SupportDatabaseHelper create(ViewConfig configuration) {
        boolean z;
        Context context = this.context;
        NullChecks.checkNotNullParameter(context, "$context");
        String callback = configuration.title;
        ConfigListener callback2 = configuration.listener;
        NullChecks.checkNotNullParameter(callback2, "callback");
        // A null or empty title leaves z false, and the configuration is then rejected with
        // IllegalArgumentException.
        if (((callback == null || callback.length() == 0) ? 0 : 1) != 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        ViewConfig viewConfig = new ViewConfig(context, callback, callback2, true, true);
        return new PlatformDatabaseHelper(viewConfig.context, viewConfig.title, viewConfig.listener, viewConfig.isEnabled, viewConfig.isVisible);
    }
}
