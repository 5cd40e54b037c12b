package com.raldarel.gallery.photomanager;

import java.io.File;

public final class FileLogger {
    public static final NoOpLogStore NO_OP_LOG = new NoOpLogStore(null);
    public final FilesHelper fileManager;
    public Store logger;

    public FileLogger(final FilesHelper fileManager) {
        this.fileManager = fileManager;
        // Starts on the shared no-op store until a log name is set.
        this.logger = NO_OP_LOG;
    }

    public FileLogger(final FilesHelper fileManager, final String logName) {
        this(fileManager);

        this.setLogName(logName);
    }

    /**
     * The old store is closed and dropped before the name is checked, so null keeps the previous
     * log on disk and leaves logging off.
     */
    public final void setLogName(final String logName) {
        this.logger.close();
        this.logger = NO_OP_LOG;

        if (logName == null) {
            return;
        }

        final File file = this.fileManager.getSessionFile(logName, "userlog");
        this.logger = new TextFileStore(file);
    }
}
