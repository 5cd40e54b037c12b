/*
 * Callable that checks or removes a marker file and returns a Boolean. Mode 0 deletes the
 * controller's marker file, reports whether the deletion succeeded and turns any exception into
 * false. Any other mode checks the session marker. If the marker exists it is deleted and true is
 * returned. If not, the result is true only when the newest session directory entry has native
 * crash data.
 */
package com.raldarel.gallery.photomanager;

import java.io.File;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.Callable;

public final class FileDeleteTask implements Callable {
    public final int mode;
    public final CoreController owner;

    public FileDeleteTask(CoreController owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    public final Boolean runFileOperation() {
        String newestName;
        int i = mode;
        CoreController source = owner;
        switch (i) {
            case 0:
                Boolean answer = false;

                try {
                    JsonReaderOptions deleteTask = source.markerFile;
                    answer = (new File((File) ((GalleryItemBinding) deleteTask.store).baseDir, (String) deleteTask.name).delete());
                } catch (Exception e) {}
                return answer;
            default:
                SessionController oKey = source.controller;
                JsonReaderOptions deleteTask = oKey.sessionMarker;
                boolean isDeleted = true;
                if (!(new File((File) ((GalleryItemBinding) deleteTask.store).baseDir, (String) deleteTask.name).exists())) {
                    ReportStore cache = oKey.reportingCoordinator.reportPersistence;
                    cache.getClass();
                    // Sorting the session names and taking the first element of the descending set
                    // picks the greatest name; for names a and b, b is chosen.
                    NavigableSet descSet = new TreeSet(GalleryItemBinding.toList(((File) cache.fileStore.sessionsDir).list())).descendingSet();
                    if (!descSet.isEmpty()) {
                        newestName = (String) descSet.first();
                    } else {
                        newestName = null;
                    }
                    if (newestName == null || !((NativeCrashSource) oKey.nativeComponent).hasCrashData(newestName)) {
                        isDeleted = false;
                    }
                } else {
                    // The delete result is ignored, so an existing marker always yields true.
                    new File((File) ((GalleryItemBinding) deleteTask.store).baseDir, (String) deleteTask.name).delete();
                }
                return isDeleted;
        }
    }


    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                return runFileOperation();
            default:
                return runFileOperation();
        }

    }
}
