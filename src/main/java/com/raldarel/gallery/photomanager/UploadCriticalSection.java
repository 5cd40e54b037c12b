/*
 * Binds the arguments for one of two deferred calls, and the constructor used decides which
 * interface method fits. As a critical section, execute() asks Uploader to reschedule the upload
 * for the stored transport context and number. As a task continuation, then() passes the number,
 * the finished task and the map to FetchHandler.continueFetch. Calling the method that doesn't
 * match the constructor fails on the casts.
 */
package com.raldarel.gallery.photomanager;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection, Continuation {
    public final Object object;
    public final Object javaClass;
    /**
     * Both paths use this value: it is the last argument to rescheduleUpload and the first to
     * continueFetch.
     */
    public final long number;

    public UploadCriticalSection(Uploader obj, TransportContext obj2, long j) {
        this.object = obj;
        this.javaClass = obj2;
        this.number = j;
    }

    public UploadCriticalSection(FetchHandler obj, long j, HashMap obj2) {
        this.object = obj;
        this.number = j;
        this.javaClass = obj2;
    }

    @Override
    public Object execute() {
        return Uploader.rescheduleUpload((Uploader) this.object, (TransportContext) this.javaClass, this.number);
    }

    @Override
    public Object then(Task task) {
        FetchHandler deVar = (FetchHandler) this.object;
        Map map = (Map) this.javaClass;
        int[] code = FetchHandler.VALUES;
        return deVar.continueFetch(this.number, task, map);
    }
}
