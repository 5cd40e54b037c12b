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
     * The old store is cleared and dropped before the name is checked, so null erases the previous
     * log and leaves logging off.
     */
    public final void setLogName(final String logName) {
        this.logger.clearAll();
        this.logger = NO_OP_LOG;

        if (logName == null) {
            return;
        }

        final File file = this.fileManager.getSessionFile(logName, "userlog");
        this.logger = new TextFileStore(file);
    }
}
