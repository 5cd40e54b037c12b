package com.raldarel.gallery.photomanager;

/**
 * Loads the metadata of a TextFilterManager (its manager) and keeps what the load gives: the
 * metadata and the Session that filters text with it (see ResultObserver).
 */
public final class Presenter {
    public final Object manager;
    /**
     * Null until the load sets them.
     */
    public DialogCreateNewBinding binding;
    public Session session;

    public Presenter(TextFilterManager manager) {
        this.manager = manager;
    }
}
