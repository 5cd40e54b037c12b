/*
 * Holds a single AppStateStore, given at construction, as a final field.
 */
package com.raldarel.gallery.photomanager;

public final class StateHolder3 {
    public final AppStateStore delegate;

    public StateHolder3(AppStateStore appStateStore) {
        this.delegate = appStateStore;
    }

}
