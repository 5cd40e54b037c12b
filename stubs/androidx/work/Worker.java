package androidx.work;

import com.raldarel.gallery.photomanager.ForegroundInfo;
import com.raldarel.gallery.photomanager.ResultFuture;
import com.raldarel.gallery.photomanager.WorkResult;

import java.util.UUID;

/**
 * Stand-in for WorkManager's Worker: a piece of work whose doWork runs on the caller's
 * (background) thread when startWork is called.
 */
public abstract class Worker {
    private final UUID id;

    public Worker(UUID id) {
        this.id = id;
    }

    /** The id of the work request this worker runs. */
    public final UUID getId() {
        return id;
    }

    /** Does the work and says how it ended. */
    public abstract WorkResult doWork();

    /** Runs doWork; the future ends with its result or its failure. */
    public ResultFuture startWork() {
        ResultFuture future = new ResultFuture();
        // Runs doWork on the calling thread, unlike WorkManager, which runs it on its background
        // executor.
        try {
            future.setResult(doWork());
        } catch (Throwable e) {
            future.setException(e);
        }
        return future;
    }

    /** Expedited work must say how to show itself in the foreground; plain workers can't. */
    public ForegroundInfo getForegroundInfo() {
        throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
    }
}
