/*
 * Relays system connectivity changes to one target, with kind and target fixed at construction.
 * For kind 0, a capability change or a lost network makes the ConnectionHolder re-read its state
 * from its ConnectivityManager. For kind 1, availability and loss each post a ConnectionTask to
 * the main executor, carrying true or false. For kind 2, availability and loss each queue a
 * runnable on the activity's UI thread, unless the activity is finishing.
 */
package com.raldarel.gallery.photomanager;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.raldarel.gallery.photomanager.Activityy.SplashActivityNew;

/**
 * kind selects the behaviour and the type that target is cast to: 0 expects a ConnectionHolder, 1
 * a NetworkStateListener (told on the main thread) and 2 a SplashActivityNew. In onLost every kind other than 0 and 1 casts target to
 * SplashActivityNew.
 */
public final class NetworkCallbackHandler extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object target;

    public NetworkCallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAvailable(Network network) {
        switch(kind) {
            case 0:
                // Kind 0 adds nothing on availability; its holder is refreshed only in
                // onCapabilitiesChanged and onLost.
                super.onAvailable(network);
                return;
            case 1:
                // true marks the network as available; onLost posts the same task type with false.
                Runnable task = new ConnectionTask(this, true, 0);
                Objects2.getMainExecutor().post(task);
                return;
            case 2:
                super.onAvailable(network);
                SplashActivityNew activity = (SplashActivityNew) target;
                // A finishing activity gets nothing queued.
                if (activity.isFinishing()) return;
                // The runnable's argument is 0 here and 1 in onLost.
                activity.runOnUiThread(new NoOpRunnable(0));
                return;
            default:
                super.onAvailable(network);
                return;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch(kind) {
            case 0:
                NullChecks.checkNotNull(network, "network");
                NullChecks.checkNotNull(networkCapabilities, "capabilities");
                WorkLogger monitor = WorkLogger.get();
                int networkState = NetworkStateHelper.defaultState;
                networkCapabilities.toString();
                monitor.getClass();
                ConnectionHolder holder = (ConnectionHolder) target;
                // The holder's state is read afresh from the connectivity service, not from the
                // capabilities passed in.
                holder.update(NetworkStateHelper.resolveState(holder.connectivityManager));
                return;
            case 1:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
            case 2:
                super.onCapabilitiesChanged(network, networkCapabilities);
                boolean hasCapability = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override
    public void onLost(Network network) {
        switch(kind) {
            case 0:
                NullChecks.checkNotNull(network, "network");
                WorkLogger monitor = WorkLogger.get();
                int networkState = NetworkStateHelper.defaultState;
                monitor.getClass();
                ConnectionHolder holder = (ConnectionHolder) target;
                // Same refresh as on a capability change: the holder's new state is resolved from
                // its connectivity manager, not from the lost Network.
                holder.update(NetworkStateHelper.resolveState(holder.connectivityManager));
                return;
            case 1:
                Runnable task = new ConnectionTask(this, false, 0);
                Objects2.getMainExecutor().post(task);
                return;
            default:
                super.onLost(network);
                SplashActivityNew activity = (SplashActivityNew) target;
                if (activity.isFinishing()) return;
                activity.runOnUiThread(new NoOpRunnable(1));
                return;
        }
    }
}
