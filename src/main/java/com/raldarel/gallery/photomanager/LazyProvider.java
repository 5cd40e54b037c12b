/*
 * Defers building one of three objects until get() is called, choosing by type and casting the two
 * stored values to the classes that branch needs.
 */
package com.raldarel.gallery.photomanager;

import javax.inject.Provider;

import android.content.Context;

public final class LazyProvider implements Provider {
    public final Object firstValue;

    public final Object secondValue;

    public final int type;

    public LazyProvider(int i, Object obj, Object obj2) {
        this.type = i;
        this.firstValue = obj;
        this.secondValue = obj2;
    }

    @Override
    public final Object get() {
        // Type 0 expects an AppStateStore and a Context, and type 1 a SessionState and a
        // SessionController; every other type, including the 2 set by the two-argument
        // constructor, builds a HeartBeatStorage from a String key and a Context.
        switch (this.type) {
            case 0:
                AppStateStore
                        store = (AppStateStore) this.firstValue;
                Context context = (Context) this.secondValue;
                String key = store.getStorageKey();
                EventPublisher publisher = (EventPublisher) store.container.get(EventPublisher.class);
                return new ConfigStorage(context, key);

            case 1:
                SessionState state = (SessionState) this.firstValue;
                SessionController controller = (SessionController) this.secondValue;
                // Returns whatever the controller's worker gives back from submit, not the result
                // of the update itself.
                return controller.worker.submit(new SessionUpdateTask(controller, state));
            default:
                return new HeartBeatStorage((Context) this.secondValue, (String) this.firstValue);

        }
    }

    public LazyProvider(Context context, String key) {
        this.type = 2;
        this.secondValue = context;
        this.firstValue = key;
    }
}
