package com.raldarel.gallery.photomanager;

/**
 * Crash reporting core: the crash marker file and the session controller.
 */
public final class CoreController {
    /** Marker file written when the app crashes and deleted once the crash is handled. */
    public final JsonReaderOptions markerFile;
    public final SessionController controller;

    /**
     * Holds the references only; building this writes or deletes no marker file.
     */
    public CoreController(JsonReaderOptions markerFile, SessionController controller) {
        this.markerFile = markerFile;
        this.controller = controller;
    }
}
