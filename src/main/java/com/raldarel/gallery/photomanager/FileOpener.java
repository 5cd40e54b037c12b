package com.raldarel.gallery.photomanager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a file as one kind of data (a stream, a file descriptor...) and closes it again.
 */
public interface FileOpener {
    Object open(File file) throws FileNotFoundException;

    /**
     * Takes the object that open returned.
     */
    void close(Object data) throws IOException;

    Class getDataClass();
}
