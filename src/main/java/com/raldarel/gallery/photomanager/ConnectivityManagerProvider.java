/*
 * Hands out the system connectivity service on request. get() treats the store field as an Android
 * Context and asks it for the service named "connectivity", casting the result to
 * ConnectivityManager.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashMap;

public final class ConnectivityManagerProvider implements ValueProvider, MappedSource {
    public final Object store;
    public final Object source;

    /**
     * The arguments come in as (source, store), and get() needs store to be a Context.
     */
    public ConnectivityManagerProvider(Object source, Object store) {
        this.source = source;
        this.store = store;
    }

    @Override
    public final Object get() {
        return (ConnectivityManager) ((Context) this.store).getSystemService("connectivity");
    }

    public ConnectivityManagerProvider(Key key) {
        this.store = new HashMap();
        this.source = key;
    }
}
