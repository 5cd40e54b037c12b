package com.raldarel.gallery.photomanager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Kind 0: once the held task is done, gives the Boolean decision that BinMenuHandler.then
 * received, as the result of the chained task.
 */
public final class BooleanContinuation implements Continuation {
    public final int kind;
    public final Object owner;
    public final Boolean value;

    public BooleanContinuation(int kind, Object owner, Boolean value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object then(Task task) {
        // The task's own result and outcome are not read, so even a failed task yields value. kind
        // and owner are not used here.
        return value;
    }
}
