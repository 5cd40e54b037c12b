package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Tracks the network state for the work constraints before API 24, from the connectivity
 * broadcast (API 24 and newer use ConnectionHolder's network callback).
 */
public final class ConstraintTrackerLegacy extends ConstraintTracker {
    public final ConnectivityManager connectivityManager;

    public ConstraintTrackerLegacy(Context context, Object taskExecutor) {
        // Kind 3 is none of the base kinds. Both the filter and the intent handling are overridden
        // below.
        super(context, taskExecutor, 3);
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public IntentFilter createIntentFilter() {
        // Only the connectivity broadcast is received, whatever the kind.
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public void onReceiveIntent(Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // The state is read from the manager, not from intent extras, so it is current when
            // the broadcast arrives.
            this.state = NetworkStateHelper.resolveState(connectivityManager);
        }
    }
}
