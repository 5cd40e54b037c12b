package com.raldarel.gallery.photomanager;

/** Keys shared by several parts. */
public final class SharedKeys {
    private SharedKeys() {
    }

    /** Key of the job in a context. */
    public static final ContextKey JOB_KEY = new ContextKey() {
    };

    /** Key of a view model's key in creation extras. */
    public static final ExtrasKey VIEW_MODEL_KEY = new ExtrasKey();
}
