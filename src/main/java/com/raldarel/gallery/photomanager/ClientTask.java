package com.raldarel.gallery.photomanager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * A step of the crash-reporting core run on its background worker; it returns the step's Task.
 * Kind 2 is the core's background start with the settings controller: the start marker file
 * exists while it runs and is removed again at its end (FileDeleteTask kind 0). No report server
 * exists here, so there are no reports to send and the Task completes at once.
 */
public final class ClientTask implements Callable {
    public final int kind;
    public final CoreController client;
    public final ShowPrivateImageBinding request;

    public ClientTask(int kind, CoreController client, ShowPrivateImageBinding request) {
        this.kind = kind;
        this.client = client;
        this.request = request;
    }

    @Override
    public final Object call() {
        Task task;
        JsonReaderOptions marker = client.markerFile;
        try {
            // Creates the start marker in the store's base directory. If this throws, the failure
            // goes into the returned Task instead of out of call().
            new File((File) ((GalleryItemBinding) marker.store).baseDir, (String) marker.name).createNewFile();
            task = Tasks.forResult(null);
        } catch (Exception e) {
            task = Tasks.forException(e);
        } finally {
            // Runs after success and failure alike, so removing the marker is always attempted
            // before the Task is returned.
            new FileDeleteTask(client, 0).call();
        }
        return task;
    }
}
