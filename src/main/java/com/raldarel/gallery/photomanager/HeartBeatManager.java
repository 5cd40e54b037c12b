/*
 * Decides whether a heartbeat is due and hands heartbeat work to a supplied executor as Tasks. The
 * storage is reached through a LazyProvider built from the context and string, and is read back
 * through get() each time a code is asked for. Work runs as HeartBeatCallable against this
 * instance: mode 0 for the Task that is returned and mode 1 for a flush. Neither task path reaches
 * the executor until PhotoSource reports the user as unlocked.
 */
package com.raldarel.gallery.photomanager;

import javax.inject.Provider;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatManager implements MediaActionMarker, UserAgentProvider {
    public final Provider heartBeatInfoStorage;
    public final Set sdkNames;
    public final Executor executor;
    public final Context context;
    public final Provider userAgentProvider;

    public HeartBeatManager(Context context, String str, Set set, Provider provider, Executor executor) {
        LazyProvider lazyProvider = new LazyProvider(context, str);
        this.heartBeatInfoStorage = lazyProvider;
        this.sdkNames = set;
        this.executor = executor;
        this.userAgentProvider = provider;
        this.context = context;
    }

    /**
     * Synchronized so that the due check and the clean-up happen as one step per caller. A due
     * heartbeat is cleaned up and reported as 3; otherwise the code is 1 and storage is left
     * alone.
     */
    @Override // com.raldarel.gallery.photomanager.UserAgentProvider
    public final synchronized int getHeartBeatCode() {
        long currentTimeMillis = System.currentTimeMillis();
        HeartBeatStorage heartBeatInfo = (HeartBeatStorage) this.heartBeatInfoStorage.get();
        if (heartBeatInfo.shouldSendHeartBeat(currentTimeMillis)) {
            heartBeatInfo.cleanUpAfterHeartBeat();
            return 3;
        }
        return 1;
    }

    /**
     * While the user is locked, the caller gets a completed Task holding an empty string, and no
     * work is queued.
     */
    @Override // com.raldarel.gallery.photomanager.MediaActionMarker
    public final Task getHeartBeatsTask() {
        if (!PhotoSource.isUserUnlocked(this.context)) {
            return Tasks.forResult("");
        }
        HeartBeatCallable callable = new HeartBeatCallable(this, 0);
        return Tasks.call(this.executor, callable);
    }

    /**
     * With no SDK names, or while locked, only a completed Task is made and dropped. Otherwise
     * mode 1 is queued on the executor. The Task is never returned, so callers cannot wait for the
     * flush.
     */
    @Override // com.raldarel.gallery.photomanager.MediaActionMarker
    public final void flushHeartBeats() {
        if (this.sdkNames.size() <= 0) {
            Tasks.forResult(null);
        } else if (!PhotoSource.isUserUnlocked(this.context)) {
            Tasks.forResult(null);
        } else {
            HeartBeatCallable callable = new HeartBeatCallable(this, 1);
            Tasks.call(this.executor, callable);
        }
    }

}
