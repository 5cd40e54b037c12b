/*
 * Describes a named batch of work requests and submits it through the runtime's executor. The
 * constructor copies each request's id string into ids and allIds after a null check, and fixes
 * the duplicate policy to KEEP. While enqueued is false, enqueue hands an EnqueueTask to the
 * executor and stores that task's operation; otherwise it returns the operation already stored.
 * hasCycle works on a set of ids shared with its caller.
 */
package com.raldarel.gallery.photomanager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkContinuation {

    static {
        WorkLogger.tagWithPrefix("WorkContinuationImpl");
    }

    public final WorkRuntime workManagerImpl;
    public final String name;
    public final DuplicatePolicy existingWorkPolicy;
    public final List requests;
    public final ArrayList ids;
    /**
     * Receives the same ids as ids in the constructor.
     */
    public final ArrayList allIds;
    public boolean enqueued;
    /**
     * Null until enqueue stores the task's operation.
     */
    public Defaults operation;

    public WorkContinuation(
            WorkRuntime workManagerImpl,
            String name,
            List requests) {
        DuplicatePolicy existingWorkPolicy = DuplicatePolicy.KEEP;
        this.workManagerImpl = workManagerImpl;
        this.name = name;
        this.existingWorkPolicy = existingWorkPolicy;
        this.requests = requests;
        // Presized to the request count, since one id is added per request.
        this.ids = new ArrayList(requests.size());
        this.allIds = new ArrayList();
        for (int i = 0; i < requests.size(); i++) {
            // Each element must be a WorkRequestInfo; any other type makes the cast throw
            // ClassCastException.
            String uuid = ((WorkRequestInfo) requests.get(i)).id.toString();
            NullChecks.checkNotNull(uuid, "id.toString()");
            this.ids.add(uuid);
            this.allIds.add(uuid);
        }
    }

    public static boolean hasCycle(WorkContinuation workContinuation,
                                   HashSet hashSet) {
        hashSet.addAll(workContinuation.ids);
        HashSet newIdSet = newIdSet(workContinuation);
        for (String id : (HashSet<String>) hashSet) {
            if (newIdSet.contains(id)) {
                return true;
            }
        }
        // This continuation's ids are removed again before returning false, leaving the caller's
        // set as it was.
        hashSet.removeAll(workContinuation.ids);
        return false;
    }

    public static HashSet newIdSet(WorkContinuation workContinuation) {
        HashSet hashSet = new HashSet();
        return hashSet;
    }

    public final Defaults enqueue() {
        if (!this.enqueued) {
            EnqueueTask enqueueTask = new EnqueueTask(this);
            // Submission happens on the runtime's executor rather than the calling thread; the
            // operation is read from the task right after handing it over.
            this.workManagerImpl.taskExecutor.execute(enqueueTask);
            this.operation = enqueueTask.operation;
        } else {
            WorkLogger.get();
            TextUtils.join(", ", this.ids);
        }
        return this.operation;
    }
}
