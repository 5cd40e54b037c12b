/*
 * Abstract ContextWrapper built with no base context, with a static lock object and a helper that
 * tests whether a context's resources are ThemedResources.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ThemedContextWrapper extends ContextWrapper {

    public static final Object lock = new Object();

    protected ThemedContextWrapper() {
        super(null);
    }

    public static void checkResources(Context c) {
        if (!(c.getResources() instanceof ThemedResources)) {
            c.getResources();
            int flags = ResourceFlags.VALUE;
        }
    }


}
