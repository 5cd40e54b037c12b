package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the view intent that opens a url in a custom tab of the given session.
 */
public final class TabsIntentBuilder {
    public final TabsSession session;

    public TabsIntentBuilder(TabsSession session) {
        this.session = session;
    }

    public LaunchRequest build() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // The session extra carries our callback binder, tying the tab to the session.
        extras.putBinder("android.support.customtabs.extra.SESSION", session.callback.asBinder());
        intent.putExtras(extras);
        // Limits the intent to the service's own package, so only it handles the view.
        intent.setPackage(session.componentName.getPackageName());
        return new LaunchRequest(intent, null);
    }
}
