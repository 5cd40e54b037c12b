package com.raldarel.gallery.photomanager;

import java.io.File;

/**
 * The crash reports' folders: one folder per session under {@link #sessionsDir}.
 */
public final class FilesHelper {
    public final Object sessionsDir;

    public FilesHelper(File rootDir) {
        // Sessions live under rootDir/sessions; the folder is made once here, so later lookups
        // only add a session folder.
        File dir = new File(rootDir, "sessions");
        dir.mkdirs();
        this.sessionsDir = dir;
    }

    /** A file of a session, in that session's folder (made if missing). */
    public File getSessionFile(String sessionId, String fileName) {
        File dir = new File((File) sessionsDir, sessionId);
        dir.mkdirs();
        return new File(dir, fileName);
    }
}
