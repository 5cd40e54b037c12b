package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * App-wide watcher of the network connection, set up once by {@link MyApplication} through
 * {@link #init(Context)}. Screens add themselves to {@link #listeners} (weakly held); the first one
 * to join registers {@link #receiver} for connectivity broadcasts, and {@link #stopMonitoring()}
 * unregisters it when the last one leaves.
 */
public final class ConnectivityMonitor {
    public static final int STATE_UNKNOWN = 0;
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_DISCONNECTED = 2;

    /**
     * A single process-wide instance, created by init and kept in this static field.
     */
    public static ConnectivityMonitor instance;

    public final WeakReference<Context> contextRef;
    public final ArrayList<WeakReference<ScanListener>> listeners = new ArrayList<>();
    public UsbStateReceiver receiver;
    public boolean receiverRegistered;
    /** One of the STATE_ constants, as last read from the system. */
    public int connectionState;

    private ConnectivityMonitor(Context context) {
        // Held weakly, so stopMonitoring skips unregistering once the context is gone.
        contextRef = new WeakReference<>(context);
        // The state is read at creation, so the first broadcast notifies only on a real change.
        connectionState = readState(context);
    }

    public static void init(Context context) {
        if (instance == null) {
            // The application context is stored, so an Activity passed in is not kept alive.
            instance = new ConnectivityMonitor(context.getApplicationContext());
        }
    }

    private static int readState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            // Without a connectivity service, the state is unknown rather than disconnected.
            return STATE_UNKNOWN;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network counts as disconnected.
        return info != null && info.isConnected() ? STATE_CONNECTED : STATE_DISCONNECTED;
    }

    /** Called by {@link #receiver} on a connectivity broadcast: tells the listeners when the state changed. */
    public void onConnectivityChanged(Context context) {
        int state = readState(context);
        // Repeated broadcasts with the same state cause no callbacks.
        if (state != connectionState) {
            connectionState = state;
            notifyListeners(state);
        }
    }

    /** Hands the state to every live listener, dropping the ones that are gone. */
    public void notifyListeners(int state) {
        Iterator<WeakReference<ScanListener>> iterator = listeners.iterator();
        // Walks with an iterator, so dead references can be removed mid-walk. A listener that
        // changes listeners from its callback makes the ArrayList iterator throw
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            WeakReference<ScanListener> reference = iterator.next();
            ScanListener listener = reference == null ? null : reference.get();
            if (listener == null) {
                iterator.remove();
            } else {
                listener.onConnectionStateChanged(state);
            }
        }
    }

    /** Unregisters the broadcast receiver. */
    public void stopMonitoring() {
        Context context = contextRef.get();
        // Skipped when never registered or when the context was collected. Unregistering twice
        // would throw.
        if (receiverRegistered && context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
        // Reset in every case, so the next listener to join registers the receiver afresh.
        receiverRegistered = false;
        receiver = null;
    }
}
